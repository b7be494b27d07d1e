package stubs.cloud;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for the statistics services GetWaterConsumption, GetSaltConsumption (Limex service),
 * GetFillingVolumeConsumption, GetFlushingVolumeConsumption and GetSafeFloorStatistics: each sums
 * up the CloudReadings of the requested collection (col/dcl dclg) for the periods its reply holds,
 * in the shape the app reads (sc/col/dcl/sh). Where the real server renders a chart image (sh v),
 * this one answers a plain placeholder image of the requested size (wdt, hgt).
 */
public final class StatisticsService extends ServiceHandler {

    public enum Kind { WATER, SALT, FILLING, FLUSHING, SAFE_FLOOR }

    private static final DateTimeFormatter REQUEST_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    private static final DateTimeFormatter SAMPLE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final Kind kind;

    public StatisticsService(CloudServer server, Kind kind) {
        super(server);
        this.kind = kind;
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final Element dclIn = child(child(request.document.getDocumentElement(), "col"), "dcl");
        final Element shIn = child(dclIn, "sh");
        final String dclg = decoded(dclIn, "dclg");
        final Document reply = newDocument();
        final Element dcl = append(append(append(reply, "sc"), "col"), "dcl");
        dcl.setAttribute("dclg", dclg);
        final Element sh = append(dcl, "sh");
        if (kind == Kind.SAFE_FLOOR) {
            trend(sh, dclg, Integer.parseInt(attribute(shIn, "t")), Integer.parseInt(attribute(shIn, "rtyp")));
            return reply;
        }
        sh.setAttribute("sdt", decoded(shIn, "sdt"));
        sh.setAttribute("edt", decoded(shIn, "edt"));
        final LocalDate start = LocalDateTime.parse(decoded(shIn, "sdt"), REQUEST_TIME).toLocalDate();
        final LocalDate end = LocalDateTime.parse(decoded(shIn, "edt"), REQUEST_TIME).toLocalDate();
        if (kind == Kind.FLUSHING) {
            for (String circuit : new String[] {"c", "w"}) {
                flushes(sh, "c", circuit, readings(dclg, CloudReadings.FLUSH + circuit + ":", end.withDayOfMonth(1), end));
                flushes(sh, "p", circuit, readings(dclg, CloudReadings.FLUSH + circuit + ":", start, start.plusMonths(1).minusDays(1)));
            }
            return reply;
        }
        if (kind == Kind.FILLING)
            fillings(sh, dclg, end);
        else
            consumption(sh, shIn, dclg, end);
        sh.setAttribute("v", placeholder(Integer.parseInt(attribute(shIn, "wdt")), Integer.parseInt(attribute(shIn, "hgt"))));
        return reply;
    }

    /** Water or salt: this year against last year's same days, two months, and the last day or week. */
    private void consumption(Element sh, Element shIn, String dclg, LocalDate end) {
        final String what = (kind == Kind.WATER) ? CloudReadings.WATER : CloudReadings.SALT;
        final Locale locale = new Locale(decoded(shIn, "lg"));
        final double year = sum(readings(dclg, what, end.withDayOfYear(1), end));
        final double lastYear = sum(readings(dclg, what, end.minusYears(1).withDayOfYear(1), end.minusYears(1)));
        final String change = format((lastYear == 0) ? 0 : (year / lastYear - 1) * 100, 1);
        final LocalDate month = end.withDayOfMonth(1);
        final double current = sum(readings(dclg, what, month, end));
        final double previous = sum(readings(dclg, what, month.minusMonths(1), month.minusDays(1)));
        sh.setAttribute("pmo", monthName(month.minusMonths(1), locale));
        sh.setAttribute("cmo", monthName(month, locale));
        sh.setAttribute("dvv", change);
        if (kind == Kind.WATER) {
            final int volu = Integer.parseInt(attribute(shIn, "volu"));
            final int pmcu = Integer.parseInt(attribute(shIn, "pmcu"));
            final int pdcu = Integer.parseInt(attribute(shIn, "pdcu"));
            sh.setAttribute("vol", format(convert(year, volu), 3));
            sh.setAttribute("volu", String.valueOf(volu));
            sh.setAttribute("pmc", String.valueOf(Math.round(convert(previous, pmcu))));
            sh.setAttribute("pmcu", String.valueOf(pmcu));
            sh.setAttribute("cmc", String.valueOf(Math.round(convert(current, pmcu))));
            sh.setAttribute("cmcu", String.valueOf(pmcu));
            sh.setAttribute("pdy", DAY.format(end));
            sh.setAttribute("pdc", String.valueOf(Math.round(convert(sum(readings(dclg, what, end, end)), pdcu))));
            sh.setAttribute("pdcu", String.valueOf(pdcu));
        } else {
            final LocalDate monday = end.minusDays(end.getDayOfWeek().getValue() - 1);
            sh.setAttribute("scs", format(year, 1));
            sh.setAttribute("pmc", format(previous, 1));
            sh.setAttribute("cmc", format(current, 1));
            sh.setAttribute("pwk", "KW " + end.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            sh.setAttribute("pwc", format(sum(readings(dclg, what, monday, end)), 1));
        }
    }

    /** Fillings: the last one, this and last year's volume, all and this year's count. */
    private void fillings(Element sh, String dclg, LocalDate end) {
        final List<CloudReadings.Reading> all = readings(dclg, CloudReadings.FILL, end.minusYears(100), end);
        final List<CloudReadings.Reading> year = readings(dclg, CloudReadings.FILL, end.withDayOfYear(1), end);
        sh.setAttribute("lfv", String.valueOf(all.isEmpty() ? 0 : Math.round(all.get(all.size() - 1).value)));
        sh.setAttribute("fvcy", String.valueOf(Math.round(sum(year))));
        sh.setAttribute("fvpy", String.valueOf(Math.round(sum(readings(dclg, CloudReadings.FILL, end.minusYears(1).withDayOfYear(1), end.withDayOfYear(1).minusDays(1))))));
        sh.setAttribute("fc", String.valueOf(all.size()));
        sh.setAttribute("fccy", String.valueOf(year.size()));
    }

    /** One month (c current, p previous) of a circuit (c cold, w warm): counts by cause, last and total volume. */
    private static void flushes(Element sh, String month, String circuit, List<CloudReadings.Reading> flushes) {
        final int[] counts = new int[4];
        for (CloudReadings.Reading flush : flushes)
            counts["stmi".indexOf(flush.kind.charAt(flush.kind.length() - 1))]++;
        sh.setAttribute(month + circuit + "sc", String.valueOf(counts[0]));
        sh.setAttribute(month + circuit + "tc", String.valueOf(counts[1]));
        sh.setAttribute(month + circuit + "mc", String.valueOf(counts[2]));
        sh.setAttribute(month + circuit + "cc", String.valueOf(counts[3]));
        sh.setAttribute(month + "t" + circuit + "fc", String.valueOf(flushes.size()));
        sh.setAttribute(month + "l" + circuit + "v", format(flushes.isEmpty() ? 0 : flushes.get(flushes.size() - 1).value, 1));
        sh.setAttribute(month + circuit + "vo", format(sum(flushes), 1));
    }

    /** Safe-Floor trend of a sensor (1 temperature, 2 humidity) over 7 or 30 days, or 12 months. */
    private void trend(Element sh, String dclg, int sensor, int period) {
        final String what = (sensor == 2) ? CloudReadings.HUMIDITY : CloudReadings.TEMPERATURE;
        final LocalDateTime until = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay();
        final boolean year = period == 3;
        final int buckets = year ? 12 : ((period == 2) ? 30 : 7);
        final LocalDateTime from = year ? until.minusDays(1).withDayOfMonth(1).minusMonths(11) : until.minusDays(buckets);
        final List<CloudReadings.Reading> values = state().readings.between(dclg, what, from, until);
        double min = 0, max = 0;
        for (int i = 0; i < values.size(); i++) {
            min = (i == 0) ? values.get(i).value : Math.min(min, values.get(i).value);
            max = (i == 0) ? values.get(i).value : Math.max(max, values.get(i).value);
        }
        append(sh, "min").setTextContent(format(min, 1));
        append(sh, "max").setTextContent(format(max, 1));
        append(sh, "avg").setTextContent(format(values.isEmpty() ? 0 : sum(values) / values.size(), 1));
        final Element sths = append(sh, "sths");
        for (int i = 0; i < buckets; i++) {
            final LocalDateTime start = year ? from.plusMonths(i) : from.plusDays(i);
            final List<CloudReadings.Reading> bucket = state().readings.between(dclg, what, start, year ? start.plusMonths(1) : start.plusDays(1));
            if (!bucket.isEmpty()) {
                final Element sth = append(sths, "sth");
                append(sth, "v").setTextContent(format(sum(bucket) / bucket.size(), 1));
                append(sth, "dt").setTextContent(SAMPLE_TIME.format(start));
            }
        }
    }

    /** @return an attribute of the request, whose values the app sends URL-encoded */
    private static String decoded(Element element, String name) {
        return URLDecoder.decode(attribute(element, name), StandardCharsets.UTF_8);
    }

    /** @return the readings of these days, first to last inclusive */
    private List<CloudReadings.Reading> readings(String dclg, String what, LocalDate first, LocalDate last) {
        return state().readings.between(dclg, what, first.atStartOfDay(), last.plusDays(1).atStartOfDay());
    }

    private static double sum(List<CloudReadings.Reading> readings) {
        double sum = 0;
        for (CloudReadings.Reading reading : readings)
            sum += reading.value;
        return sum;
    }

    /** @param unit the app's VolumeType: 0 litres, 1 m³, 2 US gallons */
    private static double convert(double litres, int unit) {
        return (unit == 1) ? litres / 1000 : ((unit == 2) ? litres / 3.785411784 : litres);
    }

    private static String format(double value, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    private static String monthName(LocalDate month, Locale locale) {
        return month.getMonth().getDisplayName(TextStyle.FULL, locale) + " " + month.getYear();
    }

    /** @return a base64 PNG of one light colour */
    private static String placeholder(int width, int height) throws Exception {
        final BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xDDE8F0));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
