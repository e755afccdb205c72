package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class BaseSportDataUploadResult extends BaseResultBean {
}
