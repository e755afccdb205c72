package com.yc.gloryfitpro.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.yc.gloryfitpro.dao.bean.EcgInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig ecgInfoDaoDaoDaoConfig;
    private final DaoConfig stepNormalDayDaoDaoDaoConfig;
    private final DaoConfig sleepInfoDaoDaoDaoConfig;
    private final DaoConfig heartRateInfoDaoDaoDaoConfig;
    private final DaoConfig oxygenInfoDaoDaoDaoConfig;
    private final DaoConfig pressureInfoDaoDaoDaoConfig;
    private final DaoConfig moodInfoDaoDaoDaoConfig;
    private final DaoConfig fatigueInfoDaoDaoDaoConfig;
    private final DaoConfig temperatureInfoDaoDaoDaoConfig;
    private final DaoConfig bloodPressureInfoDaoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoDaoConfig;
    private final DaoConfig deviceInfoDaoDaoDaoConfig;
    private final DaoConfig batteryInfoDaoDaoDaoConfig;

    private final EcgInfoDaoDao ecgInfoDaoDaoDao;
    private final StepNormalDayDaoDao stepNormalDayDaoDaoDao;
    private final SleepInfoDaoDao sleepInfoDaoDaoDao;
    private final HeartRateInfoDaoDao heartRateInfoDaoDaoDao;
    private final OxygenInfoDaoDao oxygenInfoDaoDaoDao;
    private final PressureInfoDaoDao pressureInfoDaoDaoDao;
    private final MoodInfoDaoDao moodInfoDaoDaoDao;
    private final FatigueInfoDaoDao fatigueInfoDaoDaoDao;
    private final TemperatureInfoDaoDao temperatureInfoDaoDaoDao;
    private final BloodPressureInfoDaoDao bloodPressureInfoDaoDaoDao;
    private final SportDataDaoDao sportDataDaoDaoDao;
    private final DeviceInfoDaoDao deviceInfoDaoDaoDao;
    private final BatteryInfoDaoDao batteryInfoDaoDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        ecgInfoDaoDaoDaoConfig = daoConfigMap.get(EcgInfoDaoDao.class).clone();
        ecgInfoDaoDaoDaoConfig.initIdentityScope(type);

        stepNormalDayDaoDaoDaoConfig = daoConfigMap.get(StepNormalDayDaoDao.class).clone();
        stepNormalDayDaoDaoDaoConfig.initIdentityScope(type);

        sleepInfoDaoDaoDaoConfig = daoConfigMap.get(SleepInfoDaoDao.class).clone();
        sleepInfoDaoDaoDaoConfig.initIdentityScope(type);

        heartRateInfoDaoDaoDaoConfig = daoConfigMap.get(HeartRateInfoDaoDao.class).clone();
        heartRateInfoDaoDaoDaoConfig.initIdentityScope(type);

        oxygenInfoDaoDaoDaoConfig = daoConfigMap.get(OxygenInfoDaoDao.class).clone();
        oxygenInfoDaoDaoDaoConfig.initIdentityScope(type);

        pressureInfoDaoDaoDaoConfig = daoConfigMap.get(PressureInfoDaoDao.class).clone();
        pressureInfoDaoDaoDaoConfig.initIdentityScope(type);

        moodInfoDaoDaoDaoConfig = daoConfigMap.get(MoodInfoDaoDao.class).clone();
        moodInfoDaoDaoDaoConfig.initIdentityScope(type);

        fatigueInfoDaoDaoDaoConfig = daoConfigMap.get(FatigueInfoDaoDao.class).clone();
        fatigueInfoDaoDaoDaoConfig.initIdentityScope(type);

        temperatureInfoDaoDaoDaoConfig = daoConfigMap.get(TemperatureInfoDaoDao.class).clone();
        temperatureInfoDaoDaoDaoConfig.initIdentityScope(type);

        bloodPressureInfoDaoDaoDaoConfig = daoConfigMap.get(BloodPressureInfoDaoDao.class).clone();
        bloodPressureInfoDaoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoDaoConfig.initIdentityScope(type);

        deviceInfoDaoDaoDaoConfig = daoConfigMap.get(DeviceInfoDaoDao.class).clone();
        deviceInfoDaoDaoDaoConfig.initIdentityScope(type);

        batteryInfoDaoDaoDaoConfig = daoConfigMap.get(BatteryInfoDaoDao.class).clone();
        batteryInfoDaoDaoDaoConfig.initIdentityScope(type);


        ecgInfoDaoDaoDao = new EcgInfoDaoDao(ecgInfoDaoDaoDaoConfig, this);
        stepNormalDayDaoDaoDao = new StepNormalDayDaoDao(stepNormalDayDaoDaoDaoConfig, this);
        sleepInfoDaoDaoDao = new SleepInfoDaoDao(sleepInfoDaoDaoDaoConfig, this);
        heartRateInfoDaoDaoDao = new HeartRateInfoDaoDao(heartRateInfoDaoDaoDaoConfig, this);
        oxygenInfoDaoDaoDao = new OxygenInfoDaoDao(oxygenInfoDaoDaoDaoConfig, this);
        pressureInfoDaoDaoDao = new PressureInfoDaoDao(pressureInfoDaoDaoDaoConfig, this);
        moodInfoDaoDaoDao = new MoodInfoDaoDao(moodInfoDaoDaoDaoConfig, this);
        fatigueInfoDaoDaoDao = new FatigueInfoDaoDao(fatigueInfoDaoDaoDaoConfig, this);
        temperatureInfoDaoDaoDao = new TemperatureInfoDaoDao(temperatureInfoDaoDaoDaoConfig, this);
        bloodPressureInfoDaoDaoDao = new BloodPressureInfoDaoDao(bloodPressureInfoDaoDaoDaoConfig, this);
        sportDataDaoDaoDao = new SportDataDaoDao(sportDataDaoDaoDaoConfig, this);
        deviceInfoDaoDaoDao = new DeviceInfoDaoDao(deviceInfoDaoDaoDaoConfig, this);
        batteryInfoDaoDaoDao = new BatteryInfoDaoDao(batteryInfoDaoDaoDaoConfig, this);

        registerDao(EcgInfoDao.class, ecgInfoDaoDaoDao);
        registerDao(StepNormalDayDao.class, stepNormalDayDaoDaoDao);
        registerDao(SleepInfoDao.class, sleepInfoDaoDaoDao);
        registerDao(HeartRateInfoDao.class, heartRateInfoDaoDaoDao);
        registerDao(OxygenInfoDao.class, oxygenInfoDaoDaoDao);
        registerDao(PressureInfoDao.class, pressureInfoDaoDaoDao);
        registerDao(MoodInfoDao.class, moodInfoDaoDaoDao);
        registerDao(FatigueInfoDao.class, fatigueInfoDaoDaoDao);
        registerDao(TemperatureInfoDao.class, temperatureInfoDaoDaoDao);
        registerDao(BloodPressureInfoDao.class, bloodPressureInfoDaoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDaoDao);
        registerDao(DeviceInfoDao.class, deviceInfoDaoDaoDao);
        registerDao(BatteryInfoDao.class, batteryInfoDaoDaoDao);
    }

    public EcgInfoDaoDao getEcgInfoDaoDao() {
        return ecgInfoDaoDaoDao;
    }

    public StepNormalDayDaoDao getStepNormalDayDaoDao() {
        return stepNormalDayDaoDaoDao;
    }

    public SleepInfoDaoDao getSleepInfoDaoDao() {
        return sleepInfoDaoDaoDao;
    }

    public HeartRateInfoDaoDao getHeartRateInfoDaoDao() {
        return heartRateInfoDaoDaoDao;
    }

    public OxygenInfoDaoDao getOxygenInfoDaoDao() {
        return oxygenInfoDaoDaoDao;
    }

    public PressureInfoDaoDao getPressureInfoDaoDao() {
        return pressureInfoDaoDaoDao;
    }

    public MoodInfoDaoDao getMoodInfoDaoDao() {
        return moodInfoDaoDaoDao;
    }

    public FatigueInfoDaoDao getFatigueInfoDaoDao() {
        return fatigueInfoDaoDaoDao;
    }

    public TemperatureInfoDaoDao getTemperatureInfoDaoDao() {
        return temperatureInfoDaoDaoDao;
    }

    public BloodPressureInfoDaoDao getBloodPressureInfoDaoDao() {
        return bloodPressureInfoDaoDaoDao;
    }

    public SportDataDaoDao getSportDataDaoDao() {
        return sportDataDaoDaoDao;
    }

    public DeviceInfoDaoDao getDeviceInfoDaoDao() {
        return deviceInfoDaoDaoDao;
    }

    public BatteryInfoDaoDao getBatteryInfoDaoDao() {
        return batteryInfoDaoDaoDao;
    }

}
