// Stands in for the nadalsdk bean UserPhysicalInfo (the maker's watch SDK, which can't be had): the wearer's body figures.
package com.yc.nadalsdk.bean;

public class UserPhysicalInfo {
    private int height;
    private int weight;
    private int age;
    private int gender;
    private int walkStepLength;
    private int runStepLength;
    private int maximalOxygenUptake;
    private int maximalOxygenUptakeTime;
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setWalkStepLength(int walkStepLength) {
        this.walkStepLength = walkStepLength;
    }

    public void setRunStepLength(int runStepLength) {
        this.runStepLength = runStepLength;
    }

    public void setMaximalOxygenUptake(int maximalOxygenUptake) {
        this.maximalOxygenUptake = maximalOxygenUptake;
    }

    public void setMaximalOxygenUptakeTime(int maximalOxygenUptakeTime) {
        this.maximalOxygenUptakeTime = maximalOxygenUptakeTime;
    }

    public void setBirthday(int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthDay = day;
    }
}
