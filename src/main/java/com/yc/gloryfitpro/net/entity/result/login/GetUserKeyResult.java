package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class GetUserKeyResult extends BaseResultBean {
}
