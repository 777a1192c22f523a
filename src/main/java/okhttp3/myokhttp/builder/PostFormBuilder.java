/*
 * Collects a URL, parameters, headers and files, then builds an OkHttp POST wrapped in a
 * RequestCall. With no files, the parameters become a URL-encoded form body; with any file, the
 * body is multipart/form-data with each parameter as a text part and each file as a part with a
 * type guessed from its name. Nothing is sent until the RequestCall is executed.
 */
package okhttp3.myokhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.myokhttp.request.RequestCall;

/**
 * POST 请求构建：只有参数时为表单，添加了文件时为 multipart（参数也作为表单项）
 */
public class PostFormBuilder {
    private String url;
    /**
     * Kept by reference, not copied, so changes to the map before build are included.
     */
    private Map<String, String> params;
    private Map<String, String> headers;
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder headers(Map<String, String> headers) {
        // Stored by reference; a later addHeader writes into the caller's map.
        this.headers = headers;
        return this;
    }

    public PostFormBuilder addHeader(String key, String val) {
        if (headers == null) {
            // Keeps headers in insertion order; putting the same key again replaces its value.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        } else {
            // FORM type makes the body multipart/form-data.
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multi.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (FileInput f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                // Guessed from the extension, for example image/jpeg for "a.jpg"; an unknown
                // extension gets application/octet-stream.
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // The file is read when the request body is written, not here.
                multi.addFormDataPart(f.name, f.filename, RequestBody.create(mediaType, f.file));
            }
            body = multi.build();
        }
        // url must be set by now; Request.Builder rejects a null or malformed URL.
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headers != null) {
            // Headers.of rejects null names or values, and these headers replace any set earlier
            // on the builder.
            builder.headers(Headers.of(headers));
        }
        return new RequestCall(builder.build());
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
