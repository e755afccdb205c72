// Stands in for the utefor WeatherManager (the maker's watch SDK, which can't be had): the weather shown on the watch.
package utefor;

import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.WeatherErrorConfig;

import java.util.ArrayList;
import java.util.List;

import static standin.NadalReplies.*;

public class WeatherManager {
    private static final WeatherManager INSTANCE = new WeatherManager();

    public static WeatherManager getInstance() {
        return INSTANCE;
    }

    public Response<List<Integer>> getWeatherIdList() {
        return read("weatherIdList", new ArrayList<>());
    }

    public Response<?> setWeatherIdList(List<Integer> list) {
        return write("weatherIdList", list);
    }

    public Response<?> setAtmosphereQuery(AtmosphereQuery atmosphereQuery) {
        return write("atmosphereQuery", atmosphereQuery);
    }

    public Response<?> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return write("futureWeather", futureWeatherConfig);
    }

    public Response<?> setTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        return write("todayWeather", todayWeatherConfig);
    }

    public Response<?> setWeatherError(WeatherErrorConfig weatherErrorConfig) {
        return write("weatherError", weatherErrorConfig);
    }

    public Response<?> setWeatherValue(int value) {
        return write("weatherValue", value);
    }
}
