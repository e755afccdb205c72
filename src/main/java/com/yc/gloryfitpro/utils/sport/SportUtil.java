package com.yc.gloryfitpro.utils.sport;

/**
 * Sport types as the watch and the server number them, and the pace conversions between the
 * watch (minutes per km) and the app (seconds per km).
 */
public class SportUtil {
    public static final int OUTDOOR_RUN = 1;
    public static final int OUTDOOR_WALK = 2;
    public static final int OUTDOOR_CYCLING = 3;
    public static final int HIKING = 4;
    public static final int SWIMMING = 5;
    public static final int JUMP_ROPE = 6;
    public static final int ROWING_MACHINE = 7;
    public static final int ELLIPTICAL_TRAINER = 8;

    /** Outdoor sports, during which the watch records the route by GPS. */
    public static boolean isGpsSport(int sportType) {
        return sportType == OUTDOOR_RUN || sportType == OUTDOOR_WALK || sportType == OUTDOOR_CYCLING || sportType == HIKING;
    }

    public static boolean isSwimSport(int sportType) {
        return sportType == SWIMMING;
    }

    /** For jump rope the watch counts jumps, not steps. */
    public static boolean isJumpRopeSport(int sportType) {
        return sportType == JUMP_ROPE;
    }

    public static boolean isRowingMachineSport(int sportType) {
        return sportType == ROWING_MACHINE;
    }

    public static boolean isEllipticalTrainerSport(int sportType) {
        return sportType == ELLIPTICAL_TRAINER;
    }

    /** Minutes per km (the watch's pace) to whole seconds per km, e.g. 5.5 becomes 330. */
    public static int getSecondPace(float minutePace) {
        return Math.round(minutePace * 60);
    }

    /** Seconds per km to minutes per km (the watch's pace), e.g. 330 becomes 5.5. */
    public static float getMinutePace2(int secondPace) {
        return secondPace / 60f;
    }
}
