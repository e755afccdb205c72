package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.entity.request.BindBleRequest;

public class SystemUtils {

    /** The watch last connected, as the bind request names it: its product name and MAC. */
    public static BindBleRequest getBindBleInfo() {
        BindBleRequest request = new BindBleRequest();
        request.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        return request;
    }
}
