/*
 * Builds and maintains the ordered list of DeviceFunctionBean rows that DeviceDataAdapter
 * displays. Default or full sets are filled into a list and passed through getFilterFunction, the
 * single step that imposes the final layout. That step removes hidden ids, sorts, removes
 * duplicates, splits the rows into two groups with a title row, and assigns bgType values for the
 * rounded backgrounds. Helpers add, remove or relabel single functions in the same shared list,
 * usually the adapter's own data. Adding a function and refreshing the adapter run the filter
 * again, but removing a function does not.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.view.View;

import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceFunctionUtils {


    /**
     * 默认需要显示的功能
     *
     * @return
     */
    public static List<DeviceFunctionBean> getDefaultFunction() {
        // Group one holds ids below 20 with type 1, and group two holds ids 20 to 27 with type 2.
        // These match the ranges that getFilterFunction uses to split the list.
        List<DeviceFunctionBean> data = new ArrayList<>();
        data.add(new DeviceFunctionBean(1, DeviceFunction.sms));
        data.add(new DeviceFunctionBean(1, DeviceFunction.callRemind));
        data.add(new DeviceFunctionBean(1, DeviceFunction.health));
        data.add(new DeviceFunctionBean(1, DeviceFunction.appRemind));

        data.add(new DeviceFunctionBean(2, DeviceFunction.contacts));
        data.add(new DeviceFunctionBean(2, DeviceFunction.settingDevice));
        data.add(new DeviceFunctionBean(2, DeviceFunction.reset));
        data.add(new DeviceFunctionBean(2, DeviceFunction.firmwareUpgrade));


        // The filter adds the title row and sets bgType. With these defaults, contacts gets 1,
        // settingDevice and reset get 0, and firmwareUpgrade gets 2.
        return getFilterFunction(data);
    }

    /**
     * 可显示的全部功能
     *
     * @param data
     * @return
     */
    public static List<DeviceFunctionBean> getAllFunction(List<DeviceFunctionBean> data) {
        // A null argument gets a fresh list. A non-null list is emptied and refilled in place, so
        // the caller's list object is the one returned.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();

        data.add(new DeviceFunctionBean(1, DeviceFunction.sms));
        data.add(new DeviceFunctionBean(1, DeviceFunction.clock));
        data.add(new DeviceFunctionBean(1, DeviceFunction.callRemind));
        data.add(new DeviceFunctionBean(1, DeviceFunction.health));
        data.add(new DeviceFunctionBean(1, DeviceFunction.appRemind));

        data.add(new DeviceFunctionBean(2, DeviceFunction.contacts));
        data.add(new DeviceFunctionBean(2, DeviceFunction.smsReply));
        data.add(new DeviceFunctionBean(2, DeviceFunction.sos));
        data.add(new DeviceFunctionBean(2, DeviceFunction.settingDevice));
        data.add(new DeviceFunctionBean(2, DeviceFunction.reset));
        data.add(new DeviceFunctionBean(2, DeviceFunction.firmwareUpgrade));

        return getFilterFunction(data);
    }

    /**
     * 恢复默认排序
     *
     * @return
     */
    public static List<DeviceFunctionBean> getDefaultFunction(List<DeviceFunctionBean> data) {
        // Clearing and refilling keeps the same list instance, so an adapter holding it sees the
        // reset order. A null argument returns an unrelated new list instead.
        if (data != null) {
            data.clear();
            List<DeviceFunctionBean> newData = getDefaultFunction();
            data.addAll(newData);
        } else {
            return getDefaultFunction();
        }
        return data;
    }

    /**
     * 过滤排序
     *
     * @return
     */
    public static List<DeviceFunctionBean> getFilterFunction(List<DeviceFunctionBean> data) {
        // Works on the given list in place and returns that same instance. A null input is
        // returned unchanged.
        if (data != null) {

            //1. 去掉不在显示的功能
            for (int i = data.size() - 1; i >= 0; i--) {
                // Removes every id above SEPARATE_LINE, including an existing group title (other =
                // 101). Because of this, running the filter again does not stack extra title rows.
                if (data.get(i).function > DeviceFunction.SEPARATE_LINE) {
                    data.remove(i);
                }
            }

            //2. 排序
            Collections.sort(data, new Comparator<DeviceFunctionBean>() {
                @Override
                public int compare(DeviceFunctionBean o1, DeviceFunctionBean o2) {
                    // Plain subtraction orders ids ascending. This is enough here because the ids
                    // are small and cannot overflow.
                    return o1.function - o2.function;
                }
            });

            //3. 去重
            int tempInt = -1;
            // After sorting, duplicates sit next to each other, and walking backwards drops the
            // lower-index copy. For example, ids [1,1,3] become [1,3]: i=2 stores 3, i=1 stores 1,
            // and i=0 matches 1 and is removed.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).function == tempInt) {
                    tempInt = data.get(i).function;
                    data.remove(i);
                } else {
                    tempInt = data.get(i).function;
                }
            }

            //4. 调整分组顺序
            List<DeviceFunctionBean> gOne = new ArrayList<>();
            List<DeviceFunctionBean> gTwo = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Ids below 20 go to the first group and ids 20 to 27 to the second. Ids 28 to 100
                // fall into neither group, so the final list omits them.
                if (data.get(i).function < DeviceFunction.worldClock) {
                    gOne.add(data.get(i));
                } else if (data.get(i).function <= DeviceFunction.firmwareUpgrade) {
                    if (gTwo.size() == 0) {
                        // The title row, type 0 with id other, is inserted only once, before the
                        // first second-group item. A list with no ids from 20 to 27 therefore has
                        // no title row.
                        gTwo.add(0, new DeviceFunctionBean(0, DeviceFunction.other));
                    }
                    gTwo.add(data.get(i));
                }
            }

            //5.处理列表的ui效果
            int gTwoSize = gTwo.size();
            //5.1 有二个按钮
            if (gTwoSize == 2) {
                gTwo.get(1).setBgType(3);
            } else if (gTwoSize >= 3) {
                //5.2 有三个及以上按钮
                for (DeviceFunctionBean deviceFunctionBean : gTwo) {
                    deviceFunctionBean.setBgType(0);
                }
                gTwo.get(1).setBgType(1);
                gTwo.get(gTwoSize - 1).setBgType(2);
            }

            // Refilling the same list, rather than returning a new one, keeps the adapter's
            // backing data in sync.
            data.clear();
            data.addAll(gOne);
            data.addAll(gTwo);
            return data;
        }
        return data;
    }

    /**
     * 移除指定功能
     *
     * @param data
     * @param function
     */
    public static void removeFunction(List<DeviceFunctionBean> data, int function) {
        if (data != null) {
            // Only one match is removed per call, then the method returns at once and recurses.
            // This avoids continuing the for-each loop after the list has changed. Each further
            // duplicate costs one more call level. The list is not re-filtered here, so bgTypes
            // stay as they were.
            for (DeviceFunctionBean deviceFunctionBean : data) {
                if (deviceFunctionBean.function == function) {
                    data.remove(deviceFunctionBean);
                    removeFunction(data, function);
                    return;
                }
            }
        }
    }


    /**
     * 添加指定功能
     *
     * @param data
     * @param function
     */
    public static void addFunction(List<DeviceFunctionBean> data, int function) {
        if (data != null) {
            boolean isHave = false;
            for (DeviceFunctionBean deviceFunctionBean : data) {
                if (deviceFunctionBean.function == function) {
                    isHave = true;
                    break;
                }
            }

            // Type follows the same ranges as the filter's groups: 20 to 100 becomes type 2, above
            // 100 type 0, and anything else type 1.
            if (!isHave) {
                int type = 1;
                if (function >= 20 && function <= 100) {
                    type = 2;
                } else if (function > 100) {
                    type = 0;
                }
                data.add(new DeviceFunctionBean(type, function));
            }
            // Runs even when the function was already present, so the order and bgTypes are always
            // recomputed.
            getFilterFunction(data);
        }
    }

    /**
     * 更新指定功能的显示内容
     *
     * @param data
     * @param function
     * @param lang
     */
    public static void updateFunctionValue(List<DeviceFunctionBean> data, int function, int lang) {
        if (data != null) {
            for (DeviceFunctionBean deviceFunctionBean : data) {
                if (deviceFunctionBean.function == function) {
                    // Only the first bean with this id is updated, using text looked up by lang.
                    // Nothing is redrawn here; the adapter shows the value, on type 1 rows, once
                    // it rebinds.
                    deviceFunctionBean.setValue(StringUtil.getInstance().getStringResources(lang));
                    return;
                }
            }
        }
    }

    /**
     * 更新指定功能的显示内容
     *
     * @param data
     * @param function
     * @param value
     */
    public static void updateFunctionValue(List<DeviceFunctionBean> data, int function, String value) {
        if (data != null) {
            for (DeviceFunctionBean deviceFunctionBean : data) {
                if (deviceFunctionBean.function == function) {
                    deviceFunctionBean.setValue(value);
                    return;
                }
            }
        }
    }


    public static void setFunctionValue(View view, List<DeviceFunctionBean> dataList, int function) {
        if (view == null)
            return;

        if (dataList == null)
            return;

        // The view's visibility acts as the switch. VISIBLE adds the function, while INVISIBLE and
        // GONE both remove it.
        if (view.getVisibility() == View.VISIBLE) {
            addFunction(dataList, function);
        } else {
            removeFunction(dataList, function);
        }
    }

    /**
     * 刷新数据
     *
     * @param adapter
     */
    public static void notifyAdapterDataChange(DeviceDataAdapter adapter) {
        if (adapter != null) {
            if (adapter.getData() != null) {
                // The adapter's own data list is filtered in place, so notifyDataSetChanged
                // redraws the recomputed order and bgTypes.
                getFilterFunction(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }


}
