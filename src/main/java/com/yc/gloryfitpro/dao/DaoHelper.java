package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.EcgInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Saves, reads and deletes the health records synced from the watch or downloaded from the server.
 * The one instance comes from {@link GreenDaoHelper#getInstance()}.
 * <p>
 * Every list query takes an order: {@link #ORDER_ASC} gives the oldest record first, anything else
 * (the callers pass 2) the newest first. Records are ordered by day (calendar, yyyyMMdd) and minute
 * of the day (time); ECG by calendarTime, workouts by startDate. A calendar argument is a yyyyMMdd
 * day. Saving a record whose calendarTime (startDate for a workout) is already stored replaces that
 * row, so downloading a day again does not double it.
 */
public class DaoHelper {
    public static final int ORDER_ASC = 1;

    private final DaoSession daoSession;

    DaoHelper(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    private static <T> List<T> list(QueryBuilder<T> qb, int order, Property... orderBy) {
        return (order == ORDER_ASC ? qb.orderAsc(orderBy) : qb.orderDesc(orderBy)).list();
    }

    /** The newest row, or an empty entity when there is none. */
    private static <T> T newest(AbstractDao<T, Long> dao, T empty) {
        List<T> rows = dao.queryBuilder().orderDesc(dao.getPkProperty()).limit(1).list();
        return rows.isEmpty() ? empty : rows.get(0);
    }

    /** Empties every table (factory reset). */
    public void deleteAllTableName() {
        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }
    }

    /* ---------- steps ---------- */

    public void saveNormalDayStepInfo(List<StepNormalDayDao> list) {
        daoSession.getStepNormalDayDaoDao().insertOrReplaceInTx(list);
    }

    public List<StepNormalDayDao> queryAllNormalDayStepInfo(int order) {
        return list(daoSession.getStepNormalDayDaoDao().queryBuilder(), order,
                StepNormalDayDaoDao.Properties.Calendar, StepNormalDayDaoDao.Properties.Time);
    }

    /** Deletes the step rows of one day. */
    public void deleteNormalDayStepInfo(String calendar) {
        daoSession.getStepNormalDayDaoDao().queryBuilder()
                .where(StepNormalDayDaoDao.Properties.Calendar.eq(calendar))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /* ---------- sleep ---------- */

    public void saveSleepInfo(List<SleepInfoDao> list) {
        daoSession.getSleepInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<SleepInfoDao> queryAllSleepInfoDao(int order) {
        return list(daoSession.getSleepInfoDaoDao().queryBuilder(), order,
                SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.Time);
    }

    /** The segments of one day whose sleep type is one of sleepTypes and whose nap flag is isSnooze. */
    public List<SleepInfoDao> queryNormalSleepInfoByInCal(String calendar, List<Integer> sleepTypes, boolean isSnooze, int order) {
        return list(daoSession.getSleepInfoDaoDao().queryBuilder().where(
                SleepInfoDaoDao.Properties.Calendar.eq(calendar),
                SleepInfoDaoDao.Properties.SleepType.in(sleepTypes),
                SleepInfoDaoDao.Properties.IsSnooze.eq(isSnooze)), order, SleepInfoDaoDao.Properties.Time);
    }

    /* ---------- heart rate ---------- */

    public void saveRateInfo(List<HeartRateInfoDao> list) {
        daoSession.getHeartRateInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<HeartRateInfoDao> queryAllRateInfoDao(int order) {
        return list(daoSession.getHeartRateInfoDaoDao().queryBuilder(), order,
                HeartRateInfoDaoDao.Properties.Calendar, HeartRateInfoDaoDao.Properties.Time);
    }

    public List<HeartRateInfoDao> queryRateInfoByCal(String calendar, int order) {
        return list(daoSession.getHeartRateInfoDaoDao().queryBuilder()
                .where(HeartRateInfoDaoDao.Properties.Calendar.eq(calendar)), order, HeartRateInfoDaoDao.Properties.Time);
    }

    /* ---------- blood oxygen ---------- */

    public void saveOxygenInfo(List<OxygenInfoDao> list) {
        daoSession.getOxygenInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<OxygenInfoDao> queryAllOxygenInfoDao(int order) {
        return list(daoSession.getOxygenInfoDaoDao().queryBuilder(), order,
                OxygenInfoDaoDao.Properties.Calendar, OxygenInfoDaoDao.Properties.Time);
    }

    public List<OxygenInfoDao> queryOxygenInfoByCal(String calendar, int order) {
        return list(daoSession.getOxygenInfoDaoDao().queryBuilder()
                .where(OxygenInfoDaoDao.Properties.Calendar.eq(calendar)), order, OxygenInfoDaoDao.Properties.Time);
    }

    /* ---------- stress ---------- */

    public void savePressureInfo(List<PressureInfoDao> list) {
        daoSession.getPressureInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<PressureInfoDao> queryAllPressureInfoDao(int order) {
        return list(daoSession.getPressureInfoDaoDao().queryBuilder(), order,
                PressureInfoDaoDao.Properties.Calendar, PressureInfoDaoDao.Properties.Time);
    }

    public List<PressureInfoDao> queryPressureInfoByCal(String calendar, int order) {
        return list(daoSession.getPressureInfoDaoDao().queryBuilder()
                .where(PressureInfoDaoDao.Properties.Calendar.eq(calendar)), order, PressureInfoDaoDao.Properties.Time);
    }

    /* ---------- mood ---------- */

    public void saveMoodInfo(List<MoodInfoDao> list) {
        daoSession.getMoodInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<MoodInfoDao> queryMoodInfoByCal(String calendar, int order) {
        return list(daoSession.getMoodInfoDaoDao().queryBuilder()
                .where(MoodInfoDaoDao.Properties.Calendar.eq(calendar)), order, MoodInfoDaoDao.Properties.Time);
    }

    /* ---------- fatigue ---------- */

    public void saveFatigueInfo(List<FatigueInfoDao> list) {
        daoSession.getFatigueInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<FatigueInfoDao> queryFatigueInfoByCal(String calendar, int order) {
        return list(daoSession.getFatigueInfoDaoDao().queryBuilder()
                .where(FatigueInfoDaoDao.Properties.Calendar.eq(calendar)), order, FatigueInfoDaoDao.Properties.Time);
    }

    /* ---------- body temperature ---------- */

    public void saveTemperatureInfo(List<TemperatureInfoDao> list) {
        daoSession.getTemperatureInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<TemperatureInfoDao> queryAllTemperatureInfoDao(int order) {
        return list(daoSession.getTemperatureInfoDaoDao().queryBuilder(), order,
                TemperatureInfoDaoDao.Properties.Calendar, TemperatureInfoDaoDao.Properties.Time);
    }

    public List<TemperatureInfoDao> queryTemperatureInfoByCal(String calendar, int order) {
        return list(daoSession.getTemperatureInfoDaoDao().queryBuilder()
                .where(TemperatureInfoDaoDao.Properties.Calendar.eq(calendar)), order, TemperatureInfoDaoDao.Properties.Time);
    }

    /* ---------- blood pressure ---------- */

    public void saveBloodPressureInfo(List<BloodPressureInfoDao> list) {
        daoSession.getBloodPressureInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int order) {
        return list(daoSession.getBloodPressureInfoDaoDao().queryBuilder(), order,
                BloodPressureInfoDaoDao.Properties.Calendar, BloodPressureInfoDaoDao.Properties.Time);
    }

    public List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calendar, int order) {
        return list(daoSession.getBloodPressureInfoDaoDao().queryBuilder()
                .where(BloodPressureInfoDaoDao.Properties.Calendar.eq(calendar)), order, BloodPressureInfoDaoDao.Properties.Time);
    }

    /* ---------- ECG ---------- */

    public void saveEcgInfo(List<EcgInfoDao> list) {
        daoSession.getEcgInfoDaoDao().insertOrReplaceInTx(list);
    }

    public List<EcgInfoDao> queryAllEcgInfoDao(int order) {
        return list(daoSession.getEcgInfoDaoDao().queryBuilder(), order, EcgInfoDaoDao.Properties.CalendarTime);
    }

    /* ---------- workouts ---------- */

    public void saveSportData(List<SportDataDao> list) {
        daoSession.getSportDataDaoDao().insertOrReplaceInTx(list);
    }

    public List<SportDataDao> queryAllSportInfoDao(int order) {
        return list(daoSession.getSportDataDaoDao().queryBuilder(), order, SportDataDaoDao.Properties.StartDate);
    }

    /* ---------- watch ---------- */

    /** Never null: with nothing stored, an entity with no system version. */
    public DeviceInfoDao queryDeviceInfoDao() {
        return newest(daoSession.getDeviceInfoDaoDao(), new DeviceInfoDao());
    }

    /** Keeps what the watch told of itself; queryDeviceInfoDao answers it from then on. */
    public void saveDeviceInfoDao(DeviceInfoDao deviceInfoDao) {
        daoSession.getDeviceInfoDaoDao().insert(deviceInfoDao);
    }

    /** Never null: with nothing stored, an entity at 0 percent. */
    public BatteryInfoDao queryBatteryInfoDao() {
        return newest(daoSession.getBatteryInfoDaoDao(), new BatteryInfoDao());
    }

    /* ---------- AI assistant chat ---------- */

    public void saveChatGptDao(ChatGptDao chatGptDao) {
        daoSession.getChatGptDaoDao().insertOrReplace(chatGptDao);
    }

    public void saveChatGptDao(List<ChatGptDao> list) {
        daoSession.getChatGptDaoDao().insertOrReplaceInTx(list);
    }

    /** Every entry, by qid (the order they were asked in). */
    public List<ChatGptDao> queryAllChatGptDao(int order) {
        return list(daoSession.getChatGptDaoDao().queryBuilder(), order, ChatGptDaoDao.Properties.Qid);
    }

    /** The entry of one question, or null. */
    public ChatGptDao queryChatGptDaoByQid(long qid) {
        return daoSession.getChatGptDaoDao().load(qid);
    }

    /** The newest count entries of a conversation, newest first. */
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int count) {
        return daoSession.getChatGptDaoDao().queryBuilder().where(ChatGptDaoDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatGptDaoDao.Properties.Qid).limit(count).list();
    }

    /** Questions (not the assistant's own entries) whose answer has not ended. */
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return daoSession.getChatGptDaoDao().queryBuilder().where(ChatGptDaoDao.Properties.IsEnded.eq(false),
                ChatGptDaoDao.Properties.Role.notEq(2)).list();
    }

    /** Whether a question is still waiting for (state 0) or receiving (state 1) its answer. */
    public boolean isChatGpting() {
        return daoSession.getChatGptDaoDao().queryBuilder().where(ChatGptDaoDao.Properties.IsEnded.eq(false),
                ChatGptDaoDao.Properties.Role.notEq(2), ChatGptDaoDao.Properties.ReplyState.lt(2)).count() > 0;
    }

    public long getChatGptDaoCount() {
        return daoSession.getChatGptDaoDao().count();
    }

    /** Entries kept as notes (memos for the watch). */
    public List<ChatGptDao> queryNoteChatGptDao() {
        return daoSession.getChatGptDaoDao().queryBuilder().where(ChatGptDaoDao.Properties.IsNote.eq(true)).list();
    }
}
