package com.yc.gloryfitpro.ui.fragment.device;

public interface DeviceFunction {

    /**
     * getFilterFunction drops ids above this value. Ids below 20 form the first group, and ids 20
     * to 27 form the second.
     */
    int SEPARATE_LINE = 100;  //分隔线，大于此值的功能不显示

    //==========================
    int sms = 1;                 // 短信提醒
    int clock = 2;               // 智能闹钟
    int callRemind = 3;          // 来电提醒
    int health = 4;              // 健康监测
    int event = 5;               // 事件提醒
    int card = 7;                // 名片提醒
    int appRemind = 11;          // 应用提醒
    int aiWatch = 12;            // AI表盘
    int aiAgent = 13;                // AI智能体
    int offLineVoice = 14;
    int aiTranslation=15; //智能翻译

    //===========================
    int worldClock = 20;         // 世界时钟
    int contacts = 21;           // 联系人
    int blePhone = 22;           // 蓝牙电话
    int smsReply = 23;           // 短信快捷回复
    int sos = 24;                // 紧急联系人
    int settingDevice = 25;      // 设备相关设置
    int reset = 26;              // 恢复出厂设置
    int firmwareUpgrade = 27;    // 固件升级

    //===========================
    int other = 101;             // 分组使用

    @Deprecated
    int camera = 6;              // 拍照遥控

    int payment = 8;            // 收款

    int oneMeasurement = 9;     // 一键测量

    int findDevice = 10;        // 防丢提醒

}
