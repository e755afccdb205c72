/*
 * Models one workout as a greenDAO entity whose table has one column per field, 37 in all. A
 * workout is keyed by its unique start text, tagged with a yyyyMMdd day, and carries 33 int fields
 * from sportsType through freeTime. Each int is stored as given, and none is computed from another
 * here. Any left unset reads 0.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One workout.
 */
@Entity
public class SportDataDao {
    /**
     * Null until the first insert. The database then assigns an autoincrement key, greenDAO writes
     * it back, and later updates and deletes find the row by it.
     */
    @Id(autoincrement = true)
    private Long autoincrementId;
    /** Day of the record, yyyyMMdd. */
    private String calendar;
    /** Start, yyyyMMddHHmmss. Unique: saving the same value again replaces the row. */
    @Unique
    private String startDate;
    /**
     * Unlike startDate, endDate has no unique constraint, so two workouts may share an end.
     * Nothing here checks that it comes after startDate.
     */
    private String endDate;
    private int sportsType;
    private int duration;
    private int step;
    private int distance;
    private int calories;
    private int heart;
    /**
     * heart, maxHeart and minHeart are three separate columns. Nothing checks that minHeart <=
     * heart <= maxHeart, and each stays 0 unless set.
     */
    private int maxHeart;
    private int minHeart;
    private int count;
    private int frequency;
    private int pace;
    private int realSpeed;
    private int verSpeed;
    /**
     * realSpeed, verSpeed, maxSpeed and minSpeed are independent columns. No relation between them
     * is enforced or derived here.
     */
    private int maxSpeed;
    private int minSpeed;
    private int stride;
    private int longestStreak;
    private int curConsecutiveTimes;
    private int tripped;
    private int jumpRopeFrequency;
    private int swimType;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    /**
     * altitude, highestAltitude and lowestAltitude are stored separately. Nothing keeps
     * lowestAltitude <= altitude <= highestAltitude.
     */
    private int altitude;
    private int highestAltitude;
    private int lowestAltitude;
    /**
     * The rise and drop totals are independent ints. Neither is computed from the altitude fields
     * above.
     */
    private int totalRiseHeight;
    private int totalDropHeight;
    /**
     * floorsUp and floorsDown are kept separately. Neither is derived from the height totals.
     */
    private int floorsUp;
    private int floorsDown;
    private int pullTime;
    private int freeTime;

    /**
     * Takes all 37 fields in declaration order. 33 of them are int, so the compiler cannot catch
     * two swapped measures, and callers must match this order exactly. Pass null as the key for a
     * workout not yet saved.
     */
    public SportDataDao(Long autoincrementId, String calendar, String startDate, String endDate, int sportsType, int duration, int step, int distance, int calories, int heart, int maxHeart, int minHeart, int count, int frequency, int pace, int realSpeed, int verSpeed, int maxSpeed, int minSpeed, int stride, int longestStreak, int curConsecutiveTimes, int tripped, int jumpRopeFrequency, int swimType, int swimPoolLength, int tripTimes, int swimAverageSwolf, int altitude, int highestAltitude, int lowestAltitude, int totalRiseHeight, int totalDropHeight, int floorsUp, int floorsDown, int pullTime, int freeTime) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportsType = sportsType;
        this.duration = duration;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.heart = heart;
        this.maxHeart = maxHeart;
        this.minHeart = minHeart;
        this.count = count;
        this.frequency = frequency;
        this.pace = pace;
        this.realSpeed = realSpeed;
        this.verSpeed = verSpeed;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.stride = stride;
        this.longestStreak = longestStreak;
        this.curConsecutiveTimes = curConsecutiveTimes;
        this.tripped = tripped;
        this.jumpRopeFrequency = jumpRopeFrequency;
        this.swimType = swimType;
        this.swimPoolLength = swimPoolLength;
        this.tripTimes = tripTimes;
        this.swimAverageSwolf = swimAverageSwolf;
        this.altitude = altitude;
        this.highestAltitude = highestAltitude;
        this.lowestAltitude = lowestAltitude;
        this.totalRiseHeight = totalRiseHeight;
        this.totalDropHeight = totalDropHeight;
        this.floorsUp = floorsUp;
        this.floorsDown = floorsDown;
        this.pullTime = pullTime;
        this.freeTime = freeTime;
    }

    /**
     * Leaves every int at 0 and every String null. SQLite's UNIQUE allows several NULL values, so
     * rows saved without a startDate are not treated as duplicates.
     */
    public SportDataDao() {
    }

    public Long getAutoincrementId() {
        return this.autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getCalendar() {
        return this.calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /**
     * yyyyMMddHHmmss and yyyyMMdd are fixed-width digit strings, so comparing them as text orders
     * them by time. The first eight characters of startDate have the same form as calendar; for
     * example, a start at 07:30:05 ends in 073005.
     */
    public String getStartDate() {
        return this.startDate;
    }

    /**
     * greenDAO updates a saved row by autoincrementId, so a new startDate rewrites that same row.
     * A value another row already holds is rejected by the unique constraint.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSportsType() {
        return this.sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return this.calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getHeart() {
        return this.heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getMaxHeart() {
        return this.maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return this.minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getPace() {
        return this.pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getRealSpeed() {
        return this.realSpeed;
    }

    public void setRealSpeed(int realSpeed) {
        this.realSpeed = realSpeed;
    }

    public int getVerSpeed() {
        return this.verSpeed;
    }

    public void setVerSpeed(int verSpeed) {
        this.verSpeed = verSpeed;
    }

    public int getMaxSpeed() {
        return this.maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getMinSpeed() {
        return this.minSpeed;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getStride() {
        return this.stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLongestStreak() {
        return this.longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public int getCurConsecutiveTimes() {
        return this.curConsecutiveTimes;
    }

    public void setCurConsecutiveTimes(int curConsecutiveTimes) {
        this.curConsecutiveTimes = curConsecutiveTimes;
    }

    public int getTripped() {
        return this.tripped;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public int getJumpRopeFrequency() {
        return this.jumpRopeFrequency;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public int getSwimType() {
        return this.swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public int getSwimPoolLength() {
        return this.swimPoolLength;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public int getTripTimes() {
        return this.tripTimes;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public int getSwimAverageSwolf() {
        return this.swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public int getAltitude() {
        return this.altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getHighestAltitude() {
        return this.highestAltitude;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public int getLowestAltitude() {
        return this.lowestAltitude;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public int getTotalRiseHeight() {
        return this.totalRiseHeight;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public int getTotalDropHeight() {
        return this.totalDropHeight;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public int getFloorsUp() {
        return this.floorsUp;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public int getFloorsDown() {
        return this.floorsDown;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public int getPullTime() {
        return this.pullTime;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public int getFreeTime() {
        return this.freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }
}
