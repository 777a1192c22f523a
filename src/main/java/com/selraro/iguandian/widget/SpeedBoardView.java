/*
 * Draws a 270-degree speed gauge around the view centre: a thin arc, a thick highlight arc whose
 * sweep follows the speed, eleven labelled major ticks with seven minor ticks between each pair,
 * and a pointer bitmap. All drawing shares one convention: the origin is moved to the centre, a
 * mark is drawn along the positive y axis and the canvas is rotated clockwise, so 45 degrees lands
 * at lower left and 315 at lower right, leaving the gap at the bottom. Speed is kept in realSpeed
 * on a 0..100 scale and maps to angle as 45 + speed * 2.7. setRealSpeed redraws at once, and
 * setSpeedWithAnimation steps there over two seconds.
 */
package com.selraro.iguandian.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.selraro.iguandian.R;

/**
 * 速度仪表盘
 */

public class SpeedBoardView extends BaseView {

    public SpeedBoardView(Context context) {
        super(context);
        initPaint();
    }

    public SpeedBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * One label per major tick, eleven in all, so index i sits at StartAngle + i * 27 degrees and
     * stands for speed i * 10.
     */
    private static final String[] textList = {"0", "0.1", "0.2", "0.3", "0.4", "0.5", "0.6",
            "0.7", "0.8", "0.9", "1.0"};

    //起始角度
    public static final float StartAngle = 45;
    //最大角度
    public static final float MaxAngle = 270;
    //最大值
    public static final int MaxSize = 100;
    //最小值
    public static final int MinSize = 0;

    //大刻度值之间的角度
    public static final float QuaterSpeedAngle = 27;
    //小刻度值之间的角度
    public static final float HalfQuaterSpeedAngle = 3.375F;


    //默认颜色
    public static final String DefaultColor = "#cccccc";
    //底部渐变背景色
    public static final String SelectedBgColor = "#2070ACFF";
    //选中时的颜色
    public static final String SelectedColor = "#70ACFF";

    //画圈的画笔
    private Paint mBoardCirclePaint;
    //选中时的背景渐变色
    private Paint mSelectedBgPaint;
    //刻度点的画笔
    private Paint mDianPaint;

    //大刻度
    private Paint mBigScalePaint;
    //小的刻度
    private Paint mSmallScalePaint;
    //文字画笔
    private Paint mBigScaleTextPaint;
    private Paint mInThePaint;
    private Paint mSmallPaint;

    //速度指针
    private Paint mSpeedHandPaint;


    /**
     * drawScale clamps this field itself into 0..100 on every draw, so a value set outside that
     * range is overwritten at the next frame.
     */
    private float realSpeed=0;//实时速度(如0~100)

    /**
     * Kept so that a new setSpeedWithAnimation call can cancel the running animation before it
     * starts another.
     */
    private ValueAnimator speedAnimator;

    /**
     * Outer radius in pixels, recomputed by each onDraw from the smaller side of the view.
     */
    private int recommentRadius=0;
    //速度指针长度
    private int recommentSpeedHandLength=0;

    private void initPaint() {
        //初始化画圈的画笔
        mBoardCirclePaint = new Paint();
        mBoardCirclePaint.setAntiAlias(true);
        mBoardCirclePaint.setColor(Color.parseColor(DefaultColor));
        mBoardCirclePaint.setStrokeWidth(dp2px(0.5f));
        mBoardCirclePaint.setStyle(Paint.Style.STROKE);

        //初始化底部渐变背景画笔
        mSelectedBgPaint = new Paint();
        mSelectedBgPaint.setAntiAlias(true);
        mSelectedBgPaint.setColor(Color.parseColor(SelectedBgColor));
        // The 32dp stroke is centred on an inset circle (see drawCircleLine), so the band lies
        // just inside the outer radius.
        mSelectedBgPaint.setStrokeWidth(dp2px(32f));
        mSelectedBgPaint.setStyle(Paint.Style.STROKE);


        //小圆点画笔
        mDianPaint = new Paint();
        mDianPaint.setAntiAlias(true);
        mDianPaint.setColor(Color.parseColor(SelectedColor));
        mDianPaint.setStrokeWidth(dp2px(1f));
        mDianPaint.setStyle(Paint.Style.FILL);


        //初始化大刻度画笔
        mBigScalePaint = new Paint();
        mBigScalePaint.setAntiAlias(true);
        mBigScalePaint.setColor(Color.parseColor(DefaultColor));
        mBigScalePaint.setStrokeWidth(dp2px(2));
        mBigScalePaint.setStyle(Paint.Style.FILL);


        //初始化小刻度画笔
        mInThePaint = new Paint();
        mInThePaint.setAntiAlias(true);
        mInThePaint.setColor(Color.parseColor(DefaultColor));
        mInThePaint.setStrokeWidth(dp2px(1f));
        mInThePaint.setStyle(Paint.Style.FILL);

        //初始化小刻度画笔
        mSmallPaint = new Paint();
        mSmallPaint.setAntiAlias(true);
        mSmallPaint.setColor(Color.parseColor(DefaultColor));
        mSmallPaint.setStrokeWidth(dp2px(1f));
        mSmallPaint.setStyle(Paint.Style.FILL);

        //初始化小的小刻度画笔
        mSmallScalePaint = new Paint();
        mSmallScalePaint.setAntiAlias(true);
        mSmallScalePaint.setColor(Color.parseColor(DefaultColor));
        mSmallScalePaint.setStrokeWidth(dp2px(1f));
        mSmallScalePaint.setStyle(Paint.Style.FILL);

        //文字画笔
        mBigScaleTextPaint = new Paint();
        mBigScaleTextPaint.setAntiAlias(true);
        mBigScaleTextPaint.setColor(Color.parseColor("#999999"));
        mBigScaleTextPaint.setTextSize(sp2px(10));


        // Also the paint for the pointer bitmap; its colour stays at the Paint default.
        mSpeedHandPaint = new Paint();
        mSpeedHandPaint.setAntiAlias(true);
        mSpeedHandPaint.setStrokeWidth(dp2px(2));
        mSpeedHandPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY sizes are used; AT_MOST and UNSPECIFIED both fall back to 150dp, even when
        // the parent offers less.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        //宽度模式
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            //默认宽度
            width = dp2px(150);
        }
        //高度模式
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            //默认高度
            height = dp2px(150);
        }
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        //画布坐标移动
        canvas.translate(getMeasuredWidth()/2,getMeasuredHeight()/2);

        // The 2.2 divisor leaves a margin inside half the size; a 300px square gives a radius of
        // 136.
        recommentRadius= (int) (Math.min(getMeasuredWidth(),getMeasuredHeight())/2.2);

        //圆线
        drawCircleLine(canvas);
        //刻度线
        drawScale(canvas);
        //如果传进来的值小于0，那么就是0

        if(realSpeed<=0){
            drawSpeedhandBySpeed(canvas,0);
        }
        // drawScale has already clamped realSpeed into 0..100 by this point, so the pointer is
        // drawn with the clamped value.
        if(realSpeed>100){
            drawSpeedhandBySpeed(canvas,100);
        }else {
            drawSpeedhandBySpeed(canvas,realSpeed);
        }


    }

    /**
     * Both arcs are drawn on a canvas rotated by 45 degrees, starting at drawArc angle 90, which
     * after that rotation is the zero tick at lower left, so the sweeps line up with the scale.
     * The thin arc sits 30dp inside the outer radius and always spans the full 270 degrees.
     */
    private void drawCircleLine(Canvas canvas) {
        canvas.save();
        canvas.rotate(StartAngle);
        //画圆弧
        int recommentRadius1=recommentRadius-dp2px(30);
        RectF rectF1=new RectF();
        rectF1.left=-recommentRadius1;
        rectF1.top=-recommentRadius1;
        rectF1.bottom=recommentRadius1;
        rectF1.right=recommentRadius1;

        canvas.drawArc(rectF1,90,270,false,mBoardCirclePaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(StartAngle);
        RectF rectF2=new RectF();
        // Insetting by half of 29.5dp centres the 32dp stroke 14.75dp in, so the band runs from
        // just past the outer radius inward to about 30.75dp, meeting the thin arc.
        int strokeWidth=dp2px(29.5f);
        rectF2.left=(-recommentRadius)+(strokeWidth*0.5f);
        rectF2.top=(-recommentRadius)+(strokeWidth*0.5f);
        rectF2.right=recommentRadius-(strokeWidth*0.5f);
        rectF2.bottom=recommentRadius-(strokeWidth*0.5f);
        // The sweep is the clamped speed times 2.7 degrees; for example, speed 50 gives 135
        // degrees, which ends the band at the top of the gauge.
        canvas.drawArc(rectF2,90,Math.max(MinSize, Math.min(realSpeed, MaxSize))*2.7f,false,mSelectedBgPaint);
        canvas.restore();


    }

    private void drawScale(Canvas canvas) {
        // The clamp writes back into realSpeed, so after any draw the field itself lies within
        // 0..100.
        if (realSpeed < 0) {
            realSpeed = 0;
        } else if (realSpeed > 100) {
            realSpeed = 100;
        }

        //指针对应角度
        float pointAngle = StartAngle + realSpeed * 2.7f;

        //刻度划分
        canvas.save();
        for (int i = MinSize; i <= textList.length - 1; i++) {
            //当前刻度在圆中央时候的角度
            float tempCurrentAngle = StartAngle + i * QuaterSpeedAngle;

            // The last label, at 315 degrees, ends the scale, so no minor ticks are drawn after
            // it.
            if (i == textList.length - 1) {

                drawSingleBigScale(canvas, textList[i], tempCurrentAngle, pointAngle, true);
            } else {
                drawSingleBigScale(canvas, textList[i], tempCurrentAngle, pointAngle, false);
            }
        }

        canvas.restore();


    }

    /**
     * 画大刻度
     *
     * @param canvas
     * @param text
     */

    private void drawSingleBigScale(Canvas canvas, String text, float tempAngle, float pointAngle, boolean drawNow) {
        // This save is popped inside drawText, not here. drawText must stay the last canvas call,
        // so that this rotation and the cumulative rotations of the minor-tick helpers are undone.
        canvas.save();
        canvas.rotate(tempAngle);
        float startTime = recommentRadius;
        float endTime = recommentRadius - dp2px(12);

        // A tick turns selected once the pointer angle has reached it; at speed 0 only the first
        // major tick (45 <= 45) is highlighted.
        String color=tempAngle<=pointAngle?SelectedColor:DefaultColor;

        //旋转对应的角度 以及画笔颜色
        mBigScalePaint.setColor(Color.parseColor(color));
        canvas.drawLine(0, startTime, 0, endTime, mBigScalePaint);
        //画圆点
        canvas.drawCircle(0,recommentRadius-dp2px(34),dp2px(1.5f),mDianPaint);

        // Seven minor ticks follow, 3.375 degrees apart. Each helper rotates the canvas further,
        // and scaleAngle tracks that rotation so each colour test uses the angle of the tick
        // actually drawn. Lengths run 4, 6, 4, 10, 4, 6 and 4 dp, so the 10dp tick at 13.5 degrees
        // marks the midpoint.
        if(!drawNow) {
            //画小刻度
            float scaleAngle=tempAngle;
            scaleAngle+=HalfQuaterSpeedAngle;
            String color2 =scaleAngle<=pointAngle?SelectedColor:DefaultColor;
            drawSingleSmallScale(canvas,color2);
            scaleAngle+=HalfQuaterSpeedAngle;
            drawSingleScale(canvas,scaleAngle<=pointAngle?SelectedColor:DefaultColor);
            scaleAngle+=HalfQuaterSpeedAngle;
            drawSingleSmallScale(canvas,scaleAngle<=pointAngle?SelectedColor:DefaultColor);
            scaleAngle+=HalfQuaterSpeedAngle;
            drawInTheScale(canvas,scaleAngle<=pointAngle?SelectedColor:DefaultColor);
            scaleAngle+=HalfQuaterSpeedAngle;
            drawSingleSmallScale(canvas,scaleAngle<=pointAngle?SelectedColor:DefaultColor);
            scaleAngle+=HalfQuaterSpeedAngle;
            drawSingleScale(canvas,scaleAngle<=pointAngle?SelectedColor:DefaultColor);
            // scaleAngle is not advanced for the seventh tick, so the step is added inline. The
            // total of 23.625 degrees leaves the next major tick one more step on, at 27.
            drawSingleSmallScale(canvas,(scaleAngle+HalfQuaterSpeedAngle)<=pointAngle?SelectedColor:DefaultColor);
        }

        // deltaY is the label's distance from the centre along the tick direction, just inside the
        // major tick; deltaX is half the text width, used to centre the text.
        float deltaY = endTime - dp2px(2) - getTextHeight(mBigScaleTextPaint,text);
        float deltaX= getTextWidth(mBigScaleTextPaint,text)/2f;
        // The pointer length is fixed from the radius on the first draw and kept after that.
        if(recommentSpeedHandLength==0){
            recommentSpeedHandLength=recommentRadius*3/4;
        }
        //画文字
        drawText(canvas, text, tempAngle,deltaX,deltaY);


    }


    //绘制刻度

    /**
     * @param canvas
     * @param color  颜色值
     */


    private void drawInTheScale(Canvas canvas, String color) {
        //梯度

        canvas.rotate(HalfQuaterSpeedAngle);

        // The rotation above is not wrapped in save and restore, so it adds to the caller's
        // rotation; the 10dp length makes this the longest minor tick.
        float startTime = recommentRadius;
        float endTime=recommentRadius-dp2px(10);
        //旋转对应的角度 以及画笔颜色
        mInThePaint.setColor(Color.parseColor(color));
        canvas.drawLine(0, startTime, 0, endTime, mInThePaint);
    }

    private void drawSingleScale(Canvas canvas, String color) {


        //梯度
        canvas.rotate(HalfQuaterSpeedAngle);

        float startTime = recommentRadius;
        float endTime=recommentRadius-dp2px(6);

        //旋转对应的角度 以及画笔颜色
        mSmallPaint.setColor(Color.parseColor(color));
        canvas.drawLine(0, startTime, 0, endTime, mSmallPaint);


    }

    private void drawSingleSmallScale(Canvas canvas, String color) {


        //梯度
        canvas.rotate(HalfQuaterSpeedAngle);

        float startTime = recommentRadius;
        float endTime=recommentRadius-dp2px(4);

        //旋转对应的角度 以及画笔颜色
        mSmallScalePaint.setColor(Color.parseColor(color));
        canvas.drawLine(0, startTime, 0, endTime, mSmallScalePaint);

    }


    private void drawText(Canvas canvas, String text, float tempAngle,float x,float y) {

        //恢复到未旋转的画布，再按角度平移后绘制文字
        canvas.restore();

        // Rotating (0, y) clockwise by θ lands at (-y sinθ, y cosθ). dx is that x part, and dx /
        // tan((180-θ)/2) reduces to y(1 - cosθ), so translating by -dy and then drawing at y puts
        // the baseline at y cosθ while the text stays upright. At θ=45, dx ≈ 0.707y and dy ≈
        // 0.293y.
        float dx=(float)(y*Math.sin(Math.toRadians(tempAngle)));
        float dy = (float) (dx / Math.tan(Math.toRadians((180f - tempAngle) / 2f)));

        // At 180 degrees, the "0.5" label at the top, the tangent is zero and the division gives
        // infinity; y(1 - cosθ) is then 2y, used directly with dx set to 0.
        if(dy==Float.POSITIVE_INFINITY){
            dx=0;
            dy=y*2;
        }

        canvas.save();
        canvas.translate(-dx, -dy);
        // The baseline moves 8 raw pixels further down; this offset is not scaled for density.
        y += 8;

        canvas.drawText(text, -x, y, mBigScaleTextPaint);

        canvas.restore();

    }



    /**
     * @param canvas
     * @param angle
     */
    private void drawSpeedhandByAngle(Canvas canvas, float angle) {
        // Draws a plain line of recommentSpeedHandLength from the centre at the given angle, and
        // restores the rotation afterwards.
        canvas.save();
        canvas.rotate(angle);
        canvas.drawLine(0, 0, 0,recommentSpeedHandLength, mSpeedHandPaint);
        canvas.restore();
    }

    /**
     * 动画模拟设置
     */
    public void setSpeedWithAnimation(float speed){
        // Cancelling stops updates at the current value, so the new animation starts from wherever
        // the pointer is now.
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }
        // Animates speed values, not angles; targets outside 0..100 pass through here and are
        // clamped at draw time.
        final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(getRealSpeed(), speed);
        speedAnimator = valueAnimator;
        //动画时长，这里写死2秒
        valueAnimator.setDuration(2000L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value= (float) valueAnimator.getAnimatedValue();
                // Each frame goes through setRealSpeed, whose invalidate schedules onDraw.
                setRealSpeed(value);
            }
        });

        //启动动画
        valueAnimator.start();
    }

    /**
     * value对应角度
     *
     * @param canvas
     * @param value
     */
    private void drawSpeedhandBySpeed(Canvas canvas, float value) {
        //除以最大值，计算value实际角度
        float angling = value * MaxAngle / (float) MaxSize;

        // For example, value 50 gives 135 degrees, plus StartAngle makes 180, which turns the
        // bitmap to the top of the gauge.
        canvas.save();
        canvas.rotate( angling+StartAngle);
        // The bitmap is decoded from resources on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pointer_yn);
         Matrix matrix = new Matrix();
        //将指针绕图片中心旋转185度，使其正确指向
        matrix.postRotate(185F, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        //缩小图片
        matrix.postScale(0.75f,0.75f);
        // postScale runs after the rotation and about the origin, which is the gauge centre, so
        // both the image and its offset shrink to 75%.
        canvas.drawBitmap(bitmap, matrix, mSpeedHandPaint);
        canvas.restore();
    }

    public float getRealSpeed() {
        return realSpeed;
    }

    /**
     * 直接设置，不要动画的
     * @param realSpeed
     */
    public void setRealSpeed(float realSpeed) {
        // No clamping happens here; invalidate only schedules the redraw in which drawScale clamps
        // the field.
        this.realSpeed=realSpeed;
        invalidate();
    }

    private void drawSpeedText(Canvas canvas, int value) {
    }
}
