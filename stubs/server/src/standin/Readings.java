// Stand-in for the app's backend: meter readings per bay, generated at load from the seed's bay parameters
// (Kw = typical load, Pf = typical power factor) for every 15 minutes from the start of the period up to now.
package standin;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Readings {
    static final int SLOTS = 96;
    /** Time-of-use band per hour: 0 sharp, 1 peak, 2 flat, 3 valley. */
    static final int[] BAND = new int[24];

    static {
        for (int h = 0; h < 24; h++) {
            BAND[h] = h < 7 || h >= 23 ? 3 : h == 10 || h == 19 ? 0 : (h >= 8 && h < 12) || (h >= 17 && h < 23) ? 1 : 2;
        }
    }

    final LocalDate first, today;
    final int slotsToday;
    final double[] prices = new double[4];
    final double baseFeePerKvaMonth, pfStandard;
    /** bay id → one row of 15-minute loads (kW) per day from first; today's row stops at now. */
    final Map<String, float[][]> load = new HashMap<>();
    /** bay id → tan φ (reactive / active) per day. */
    final Map<String, double[]> tan = new HashMap<>();
    final Map<String, String> bayTenant = new HashMap<>();
    private final Store st;

    Readings(Store st) {
        this.st = st;
        LocalDateTime now = st.now;
        today = now.toLocalDate();
        LocalDate lastMonth = today.withDayOfMonth(1).minusMonths(1);
        LocalDate jan = today.withDayOfYear(1);
        first = lastMonth.isBefore(jan) ? lastMonth : jan;
        slotsToday = (now.getHour() * 60 + now.getMinute()) / 15 + 1;
        JsonObject p = st.seed.getAsJsonObject("Prices");
        String[] bands = {"Sharp", "Peak", "Flat", "Valley"};
        for (int k = 0; k < 4; k++) prices[k] = Store.d(p, bands[k]);
        baseFeePerKvaMonth = Store.d(p, "BaseFeePerKvaMonth");
        pfStandard = Store.d(p, "PfStandard");
        int days = (int) ChronoUnit.DAYS.between(first, today) + 1;
        for (JsonObject t : st.tenants) {
            for (JsonObject[] b : st.bays(Store.s(t, "Id"))) {
                String id = Store.s(b[2], "Id");
                double kw = Store.d(b[2], "Kw"), pf = Store.d(b[2], "Pf");
                float[][] rows = new float[days][];
                double[] tans = new double[days];
                for (int d = 0; d < days; d++) {
                    LocalDate day = first.plusDays(d);
                    Random r = new Random(id.hashCode() * 31L + day.toEpochDay());
                    boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
                    double season = 1 + 0.12 * Math.cos((day.getDayOfYear() - 200) * 2 * Math.PI / 365);
                    rows[d] = new float[d == days - 1 ? slotsToday : SLOTS];
                    for (int s = 0; s < rows[d].length; s++) {
                        double h = s / 4.0;
                        double shape = 0.35 + 0.65 * (weekend ? 0.6 : 1) * Math.exp(-Math.pow((h - 11.5) / 4.5, 2))
                                + 0.15 * Math.exp(-Math.pow((h - 19.5) / 2, 2));
                        rows[d][s] = (float) Store.round(kw * shape * season * (0.92 + 0.16 * r.nextDouble()), 2);
                    }
                    double dayPf = Math.max(0.75, Math.min(0.99, pf + (r.nextDouble() - 0.5) * 0.05));
                    tans[d] = Math.sqrt(1 / (dayPf * dayPf) - 1);
                }
                load.put(id, rows);
                tan.put(id, tans);
                bayTenant.put(id, Store.s(t, "Id"));
            }
        }
    }

    int index(LocalDate day) {
        return (int) ChronoUnit.DAYS.between(first, day);
    }

    boolean hasDay(LocalDate day) {
        return !day.isBefore(first) && !day.isAfter(today);
    }

    List<String> bayIds(String tenantId) {
        List<String> l = new ArrayList<>();
        for (JsonObject[] b : st.bays(tenantId)) l.add(Store.s(b[2], "Id"));
        return l;
    }

    /** The unit's total load per 15-minute slot of a day (shorter for today, empty outside the period). */
    double[] tenantLoad(String tenantId, LocalDate day) {
        if (!hasDay(day)) return new double[0];
        int d = index(day);
        double[] sum = new double[day.equals(today) ? slotsToday : SLOTS];
        for (String b : bayIds(tenantId)) {
            float[] row = load.get(b)[d];
            for (int s = 0; s < sum.length; s++) sum[s] += row[s];
        }
        return sum;
    }

    /** One bay or a whole unit for one day: [sharp, peak, flat, valley, active total, reactive, max kW, min kW, average kW]. */
    double[] day(List<String> bays, LocalDate day) {
        double[] v = new double[9];
        if (!hasDay(day)) return v;
        int d = index(day);
        double[] sum = null;
        for (String b : bays) {
            float[] row = load.get(b)[d];
            if (sum == null) sum = new double[row.length];
            double ep = 0;
            for (int s = 0; s < row.length; s++) {
                double kwh = row[s] * 0.25;
                v[BAND[s / 4]] += kwh;
                ep += kwh;
                sum[s] += row[s];
            }
            v[5] += ep * tan.get(b)[d];
        }
        v[4] = v[0] + v[1] + v[2] + v[3];
        if (sum != null && sum.length > 0) {
            double max = 0, min = Double.MAX_VALUE, total = 0;
            for (double x : sum) {
                max = Math.max(max, x);
                min = Math.min(min, x);
                total += x;
            }
            v[6] = max;
            v[7] = min;
            v[8] = total / sum.length;
        }
        return v;
    }

    static double pf(double ep, double eq) {
        return ep <= 0 ? 0 : ep / Math.sqrt(ep * ep + eq * eq);
    }

    /**
     * The unit's figures over [from, to] (clipped to the readings): [0..3] sharp/peak/flat/valley kWh, [4] active kWh,
     * [5] reactive kvarh, [6] highest load kW, [7] degree fee, [8] base fee, [9] power-factor adjustment, [10] total fee,
     * [11] lowest load kW, [12] average load kW, [13] days with readings.
     * Fees per day: degree = Σ band kWh × band price; base = contract kVA × monthly price / days of that month;
     * adjustment = degree × (standard PF − day PF) × 0.5 (a surcharge below the standard, a rebate above it).
     */
    double[] range(String tenantId, LocalDate from, LocalDate to) {
        double[] v = new double[14];
        v[11] = Double.MAX_VALUE;
        List<String> bays = bayIds(tenantId);
        double capacity = Store.d(st.tenant(tenantId), "ContractCapacity");
        for (LocalDate day = from.isBefore(first) ? first : from; !day.isAfter(to) && !day.isAfter(today); day = day.plusDays(1)) {
            double[] x = day(bays, day);
            for (int k = 0; k < 6; k++) v[k] += x[k];
            v[6] = Math.max(v[6], x[6]);
            v[11] = Math.min(v[11], x[7]);
            v[12] += x[8];
            v[13]++;
            double degree = x[0] * prices[0] + x[1] * prices[1] + x[2] * prices[2] + x[3] * prices[3];
            double base = capacity * baseFeePerKvaMonth / day.lengthOfMonth();
            double adjust = degree * (pfStandard - pf(x[4], x[5])) * 0.5;
            v[7] += degree;
            v[8] += base;
            v[9] += adjust;
            v[10] += degree + base + adjust;
        }
        if (v[13] > 0) v[12] /= v[13];
        else v[11] = 0;
        return v;
    }
}
