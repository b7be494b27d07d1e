package stubs.cloud;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the readings the cloud keeps of its devices, the source of the statistics services:
 * per device collection (dclg) a list of timed values of a kind. A device of CloudDevices gets two
 * years of readings on first use, the same each time: daily water (litres) and salt (kg), fillings
 * (litres), flushings (litres; kind "flush:" + c/w for cold/warm + ":" + s/t/m/i for stagnation,
 * temperature, manual, interval) and every six hours temperature (°C) and humidity (%).
 */
public final class CloudReadings {

    public static final String WATER = "water";
    public static final String SALT = "salt";
    public static final String FILL = "fill";
    public static final String FLUSH = "flush:";
    public static final String TEMPERATURE = "temperature";
    public static final String HUMIDITY = "humidity";

    /** One reading. */
    public static final class Reading {
        public final LocalDateTime time;
        public final String kind;
        public final double value;

        Reading(LocalDateTime time, String kind, double value) {
            this.time = time;
            this.kind = kind;
            this.value = value;
        }
    }

    private final CloudDevices devices;
    private final Map<String, List<Reading>> byCollection = new HashMap<>();

    CloudReadings(CloudDevices devices) {
        this.devices = devices;
    }

    /** Replaces the readings of a collection by none. */
    public synchronized void clear(String dclg) {
        byCollection.put(dclg, new ArrayList<>());
    }

    public synchronized void add(String dclg, LocalDateTime time, String kind, double value) {
        of(dclg).add(new Reading(time, kind, value));
    }

    /** @return the readings whose kind starts with kind, from (inclusive) to until (exclusive), by time */
    public synchronized List<Reading> between(String dclg, String kind, LocalDateTime from, LocalDateTime until) {
        final List<Reading> result = new ArrayList<>();
        for (Reading reading : of(dclg)) {
            if (reading.kind.startsWith(kind) && !reading.time.isBefore(from) && reading.time.isBefore(until))
                result.add(reading);
        }
        result.sort((a, b) -> a.time.compareTo(b.time));
        return result;
    }

    private List<Reading> of(String dclg) {
        return byCollection.computeIfAbsent(dclg, this::generate);
    }

    private List<Reading> generate(String dclg) {
        final List<Reading> result = new ArrayList<>();
        if (devices.byCollection(dclg) == null)
            return result;
        final Random random = new Random(dclg.hashCode());
        final LocalDate today = LocalDate.now(ZoneOffset.UTC);
        final String[] flushes = {"c:s", "w:t", "c:m", "w:i"};
        for (LocalDate day = today.minusYears(2).withDayOfYear(1); !day.isAfter(today); day = day.plusDays(1)) {
            final LocalDateTime noon = day.atTime(12, 0);
            result.add(new Reading(noon, WATER, 80 + random.nextInt(120)));
            result.add(new Reading(noon, SALT, 0.1 + random.nextInt(50) / 100.0));
            if (random.nextInt(9) == 0)
                result.add(new Reading(noon.plusHours(1), FILL, 20 + random.nextInt(40)));
            if (random.nextInt(2) == 0)
                result.add(new Reading(noon.plusHours(2), FLUSH + flushes[random.nextInt(flushes.length)], 5 + random.nextInt(10)));
            final double season = Math.sin(2 * Math.PI * day.getDayOfYear() / 365.0);
            for (int hour = 0; hour < 24; hour += 6) {
                result.add(new Reading(day.atTime(hour, 0), TEMPERATURE, Math.round(180 + 40 * season + random.nextInt(30)) / 10.0));
                result.add(new Reading(day.atTime(hour, 0), HUMIDITY, 45 + Math.round(10 * season) + random.nextInt(10)));
            }
        }
        return result;
    }
}
