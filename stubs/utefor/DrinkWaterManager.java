// Stands in for the utefor DrinkWaterManager (the maker's watch SDK, which can't be had): the watch's drink-water reminder (set, update and send all write it).
package utefor;

import com.yc.nadalsdk.bean.DrinkWaterRemindInfo;
import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class DrinkWaterManager {
    private static final DrinkWaterManager INSTANCE = new DrinkWaterManager();

    public static DrinkWaterManager getInstance() {
        return INSTANCE;
    }

    public Response<DrinkWaterRemindInfo> getDrinkWaterRemindInfo() {
        return read("drinkWaterRemindInfo", new DrinkWaterRemindInfo());
    }

    public Response<DrinkWaterRemindInfo> queryDrinkWaterRemindInfo() {
        return getDrinkWaterRemindInfo();
    }

    public Response<?> setDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return write("drinkWaterRemindInfo", drinkWaterRemindInfo);
    }

    public Response<?> updateDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return setDrinkWaterRemindInfo(drinkWaterRemindInfo);
    }

    public Response<?> sendDrinkWaterRemindInfo(DrinkWaterRemindInfo drinkWaterRemindInfo) {
        return setDrinkWaterRemindInfo(drinkWaterRemindInfo);
    }
}
