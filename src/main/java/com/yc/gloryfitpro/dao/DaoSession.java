/*
 * Holds one set of DAOs bound to a single database handle and identity scope. For each table, the
 * constructor copies the DaoConfig from the master's map, gives the copy the requested identity
 * scope and builds the DAO on it. It then registers the DAO under its entity class so the base
 * session's generic methods can find it, and the getters return those same instances. Configs must
 * be prepared before the DAOs are built, and every DAO class looked up here must have been
 * registered by DaoMaster, whose config map is the only state shared between sessions.
 */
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
import com.yc.gloryfitpro.dao.bean.ChatGptDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so
     * entity caches are not shared between sessions.
     */
    private final DaoConfig ecgInfoDaoDaoConfig;
    private final DaoConfig stepNormalDayDaoDaoConfig;
    private final DaoConfig sleepInfoDaoDaoConfig;
    private final DaoConfig heartRateInfoDaoDaoConfig;
    private final DaoConfig oxygenInfoDaoDaoConfig;
    private final DaoConfig pressureInfoDaoDaoConfig;
    private final DaoConfig moodInfoDaoDaoConfig;
    private final DaoConfig fatigueInfoDaoDaoConfig;
    private final DaoConfig temperatureInfoDaoDaoConfig;
    private final DaoConfig bloodPressureInfoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoConfig;
    private final DaoConfig deviceInfoDaoDaoConfig;
    private final DaoConfig batteryInfoDaoDaoConfig;
    private final DaoConfig chatGptDaoDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned unchanged by the getters
     * below.
     */
    private final EcgInfoDaoDao ecgInfoDaoDao;
    private final StepNormalDayDaoDao stepNormalDayDaoDao;
    private final SleepInfoDaoDao sleepInfoDaoDao;
    private final HeartRateInfoDaoDao heartRateInfoDaoDao;
    private final OxygenInfoDaoDao oxygenInfoDaoDao;
    private final PressureInfoDaoDao pressureInfoDaoDao;
    private final MoodInfoDaoDao moodInfoDaoDao;
    private final FatigueInfoDaoDao fatigueInfoDaoDao;
    private final TemperatureInfoDaoDao temperatureInfoDaoDao;
    private final BloodPressureInfoDaoDao bloodPressureInfoDaoDao;
    private final SportDataDaoDao sportDataDaoDao;
    private final DeviceInfoDaoDao deviceInfoDaoDao;
    private final BatteryInfoDaoDao batteryInfoDaoDao;
    private final ChatGptDaoDao chatGptDaoDao;

    /**
     * daoConfigMap is keyed by DAO class and must hold an entry for each of the fourteen DAO
     * classes used below. A missing entry makes get return null, and the clone that follows then
     * throws NullPointerException, so the session cannot be built at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db so that its own helpers, such as runInTx, work on the same
        // database the DAOs use.
        super(db);

        // clone gives this session a private config, so initIdentityScope below changes neither
        // the master's template nor other sessions' configs.
        ecgInfoDaoDaoConfig = daoConfigMap.get(EcgInfoDaoDao.class).clone();
        // Must run before the DAO is constructed, because the DAO takes its identity scope from
        // the config it receives; with IdentityScopeType.None no entities are cached.
        ecgInfoDaoDaoConfig.initIdentityScope(type);

        stepNormalDayDaoDaoConfig = daoConfigMap.get(StepNormalDayDaoDao.class).clone();
        stepNormalDayDaoDaoConfig.initIdentityScope(type);

        sleepInfoDaoDaoConfig = daoConfigMap.get(SleepInfoDaoDao.class).clone();
        sleepInfoDaoDaoConfig.initIdentityScope(type);

        heartRateInfoDaoDaoConfig = daoConfigMap.get(HeartRateInfoDaoDao.class).clone();
        heartRateInfoDaoDaoConfig.initIdentityScope(type);

        oxygenInfoDaoDaoConfig = daoConfigMap.get(OxygenInfoDaoDao.class).clone();
        oxygenInfoDaoDaoConfig.initIdentityScope(type);

        pressureInfoDaoDaoConfig = daoConfigMap.get(PressureInfoDaoDao.class).clone();
        pressureInfoDaoDaoConfig.initIdentityScope(type);

        moodInfoDaoDaoConfig = daoConfigMap.get(MoodInfoDaoDao.class).clone();
        moodInfoDaoDaoConfig.initIdentityScope(type);

        fatigueInfoDaoDaoConfig = daoConfigMap.get(FatigueInfoDaoDao.class).clone();
        fatigueInfoDaoDaoConfig.initIdentityScope(type);

        temperatureInfoDaoDaoConfig = daoConfigMap.get(TemperatureInfoDaoDao.class).clone();
        temperatureInfoDaoDaoConfig.initIdentityScope(type);

        bloodPressureInfoDaoDaoConfig = daoConfigMap.get(BloodPressureInfoDaoDao.class).clone();
        bloodPressureInfoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoConfig.initIdentityScope(type);

        deviceInfoDaoDaoConfig = daoConfigMap.get(DeviceInfoDaoDao.class).clone();
        deviceInfoDaoDaoConfig.initIdentityScope(type);

        batteryInfoDaoDaoConfig = daoConfigMap.get(BatteryInfoDaoDao.class).clone();
        batteryInfoDaoDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for each table, so every config is ready before
        // any DAO below is created.
        chatGptDaoDaoConfig = daoConfigMap.get(ChatGptDaoDao.class).clone();
        chatGptDaoDaoConfig.initIdentityScope(type);


        // Each DAO receives its prepared config and this session, which becomes its owning
        // session.
        ecgInfoDaoDao = new EcgInfoDaoDao(ecgInfoDaoDaoConfig, this);
        stepNormalDayDaoDao = new StepNormalDayDaoDao(stepNormalDayDaoDaoConfig, this);
        sleepInfoDaoDao = new SleepInfoDaoDao(sleepInfoDaoDaoConfig, this);
        heartRateInfoDaoDao = new HeartRateInfoDaoDao(heartRateInfoDaoDaoConfig, this);
        oxygenInfoDaoDao = new OxygenInfoDaoDao(oxygenInfoDaoDaoConfig, this);
        pressureInfoDaoDao = new PressureInfoDaoDao(pressureInfoDaoDaoConfig, this);
        moodInfoDaoDao = new MoodInfoDaoDao(moodInfoDaoDaoConfig, this);
        fatigueInfoDaoDao = new FatigueInfoDaoDao(fatigueInfoDaoDaoConfig, this);
        temperatureInfoDaoDao = new TemperatureInfoDaoDao(temperatureInfoDaoDaoConfig, this);
        bloodPressureInfoDaoDao = new BloodPressureInfoDaoDao(bloodPressureInfoDaoDaoConfig, this);
        sportDataDaoDao = new SportDataDaoDao(sportDataDaoDaoConfig, this);
        deviceInfoDaoDao = new DeviceInfoDaoDao(deviceInfoDaoDaoConfig, this);
        batteryInfoDaoDao = new BatteryInfoDaoDao(batteryInfoDaoDaoConfig, this);
        chatGptDaoDao = new ChatGptDaoDao(chatGptDaoDaoConfig, this);

        // Keys are entity (bean) classes, not DAO classes, so generic session calls such as
        // insert(entity) resolve the DAO from the object's class; an entity class left out here
        // cannot be used through those calls.
        registerDao(EcgInfoDao.class, ecgInfoDaoDao);
        registerDao(StepNormalDayDao.class, stepNormalDayDaoDao);
        registerDao(SleepInfoDao.class, sleepInfoDaoDao);
        registerDao(HeartRateInfoDao.class, heartRateInfoDaoDao);
        registerDao(OxygenInfoDao.class, oxygenInfoDaoDao);
        registerDao(PressureInfoDao.class, pressureInfoDaoDao);
        registerDao(MoodInfoDao.class, moodInfoDaoDao);
        registerDao(FatigueInfoDao.class, fatigueInfoDaoDao);
        registerDao(TemperatureInfoDao.class, temperatureInfoDaoDao);
        registerDao(BloodPressureInfoDao.class, bloodPressureInfoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDao);
        registerDao(DeviceInfoDao.class, deviceInfoDaoDao);
        registerDao(BatteryInfoDao.class, batteryInfoDaoDao);
        registerDao(ChatGptDao.class, chatGptDaoDao);
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls yield the same
     * DAO and the same identity cache.
     */
    public EcgInfoDaoDao getEcgInfoDaoDao() {
        return ecgInfoDaoDao;
    }

    public StepNormalDayDaoDao getStepNormalDayDaoDao() {
        return stepNormalDayDaoDao;
    }

    public SleepInfoDaoDao getSleepInfoDaoDao() {
        return sleepInfoDaoDao;
    }

    public HeartRateInfoDaoDao getHeartRateInfoDaoDao() {
        return heartRateInfoDaoDao;
    }

    public OxygenInfoDaoDao getOxygenInfoDaoDao() {
        return oxygenInfoDaoDao;
    }

    public PressureInfoDaoDao getPressureInfoDaoDao() {
        return pressureInfoDaoDao;
    }

    public MoodInfoDaoDao getMoodInfoDaoDao() {
        return moodInfoDaoDao;
    }

    public FatigueInfoDaoDao getFatigueInfoDaoDao() {
        return fatigueInfoDaoDao;
    }

    public TemperatureInfoDaoDao getTemperatureInfoDaoDao() {
        return temperatureInfoDaoDao;
    }

    public BloodPressureInfoDaoDao getBloodPressureInfoDaoDao() {
        return bloodPressureInfoDaoDao;
    }

    public SportDataDaoDao getSportDataDaoDao() {
        return sportDataDaoDao;
    }

    public DeviceInfoDaoDao getDeviceInfoDaoDao() {
        return deviceInfoDaoDao;
    }

    public BatteryInfoDaoDao getBatteryInfoDaoDao() {
        return batteryInfoDaoDao;
    }

    /**
     * Like every getter here, this never creates a new DAO; a separate cache needs a second
     * session from DaoMaster.newSession.
     */
    public ChatGptDaoDao getChatGptDaoDao() {
        return chatGptDaoDao;
    }

}
