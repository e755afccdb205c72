// Stand-in for AMap search's place suggestion query (com.amap.api.services), which can't be had
// here: a keyword, a city and whether results must lie in that city.
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    String getKeyword() {
        return keyword;
    }

    String getCity() {
        return city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    boolean getCityLimit() {
        return cityLimit;
    }
}
