/*
 * Builds and holds one data-access object per persisted entity type over a single greenDAO
 * Database, all owned by this session. The constructor takes template configs keyed by DAO class
 * and clones each one. It gives each clone an identity scope of the requested type, then builds
 * the DAO from that clone. It registers each DAO under its entity class so the inherited session
 * methods can dispatch by entity. Callers then fetch a specific DAO through the getters, and
 * clear() empties every cached entity instance without touching database rows.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.cloud.database.CloudVideoInfo;
import com.dalvafen.http.pojo.device.database.AlarmMessageInfo;
import com.dalvafen.http.pojo.device.database.GlobalDeviceInfo;
import com.dalvafen.http.pojo.device.database.LocalAudioAnswerInfo;
import com.dalvafen.http.pojo.device.database.LocalCameraInfo;
import com.dalvafen.http.pojo.device.database.LocalDeviceFishParam;
import com.dalvafen.http.pojo.device.database.LocalDeviceInfo;
import com.dalvafen.http.pojo.device.database.LocalGroupInfo;
import com.dalvafen.http.pojo.device.database.LocalGroupJoinCameraInfo;
import com.dalvafen.http.pojo.device.database.LocalListInfo;
import com.dalvafen.http.pojo.device.database.LocalThumbsMapInfo;
import com.dalvafen.http.pojo.device.database.LocalToneInfo;
import com.dalvafen.http.pojo.device.database.PresetInfo;
import com.dalvafen.http.pojo.device.database.ReadSystemMessageInfo;
import com.dalvafen.http.pojo.device.database.SettingTopInfo;
import com.dalvafen.http.pojo.message.database.LocalLogInfo;
import com.dalvafen.http.pojo.message.database.LocalMessageInfo;
import com.dalvafen.http.pojo.message.database.MessageCountInfo;
import com.dalvafen.http.pojo.user.LocalPrivateStoreInfo;
import com.dalvafen.http.pojo.user.database.LocalUsualLoginUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs; initIdentityScope later gives each copy its own
     * entity cache, so sessions built from the same map do not share cached instances.
     */
    private final DaoConfig cloudVideoInfoDaoConfig;
    private final DaoConfig alarmMessageInfoDaoConfig;
    private final DaoConfig globalDeviceInfoDaoConfig;
    private final DaoConfig localAudioAnswerInfoDaoConfig;
    private final DaoConfig localCameraInfoDaoConfig;
    private final DaoConfig localDeviceFishParamDaoConfig;
    private final DaoConfig localDeviceInfoDaoConfig;
    private final DaoConfig localGroupInfoDaoConfig;
    private final DaoConfig localGroupJoinCameraInfoDaoConfig;
    private final DaoConfig localListInfoDaoConfig;
    private final DaoConfig localThumbsMapInfoDaoConfig;
    private final DaoConfig localToneInfoDaoConfig;
    private final DaoConfig presetInfoDaoConfig;
    private final DaoConfig readSystemMessageInfoDaoConfig;
    private final DaoConfig settingTopInfoDaoConfig;
    private final DaoConfig localLogInfoDaoConfig;
    private final DaoConfig localMessageInfoDaoConfig;
    private final DaoConfig messageCountInfoDaoConfig;
    private final DaoConfig localPrivateStoreInfoDaoConfig;
    private final DaoConfig localUsualLoginUserDaoConfig;

    /**
     * Assigned once in the constructor and never replaced, so each getter returns the same
     * instance for the whole lifetime of this session.
     */
    private final CloudVideoInfoDao cloudVideoInfoDao;
    private final AlarmMessageInfoDao alarmMessageInfoDao;
    private final GlobalDeviceInfoDao globalDeviceInfoDao;
    private final LocalAudioAnswerInfoDao localAudioAnswerInfoDao;
    private final LocalCameraInfoDao localCameraInfoDao;
    private final LocalDeviceFishParamDao localDeviceFishParamDao;
    private final LocalDeviceInfoDao localDeviceInfoDao;
    private final LocalGroupInfoDao localGroupInfoDao;
    private final LocalGroupJoinCameraInfoDao localGroupJoinCameraInfoDao;
    private final LocalListInfoDao localListInfoDao;
    private final LocalThumbsMapInfoDao localThumbsMapInfoDao;
    private final LocalToneInfoDao localToneInfoDao;
    private final PresetInfoDao presetInfoDao;
    private final ReadSystemMessageInfoDao readSystemMessageInfoDao;
    private final SettingTopInfoDao settingTopInfoDao;
    private final LocalLogInfoDao localLogInfoDao;
    private final LocalMessageInfoDao localMessageInfoDao;
    private final MessageCountInfoDao messageCountInfoDao;
    private final LocalPrivateStoreInfoDao localPrivateStoreInfoDao;
    private final LocalUsualLoginUserDao localUsualLoginUserDao;

    /**
     * Every DAO class used below must have an entry in daoConfigMap, and type decides how loaded
     * entities are cached for all of them alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands db to the base session, which keeps it for session-level work such as runInTx and
        // callInTx.
        super(db);

        // A missing map entry makes get return null and clone throw NullPointerException, failing
        // the whole constructor. Cloning leaves the caller's template config unchanged, so the
        // same map can build further sessions.
        cloudVideoInfoDaoConfig = daoConfigMap.get(CloudVideoInfoDao.class).clone();
        // Must run before the matching DAO is constructed below, because the DAO reads its
        // identity scope from this config when it is built. Under IdentityScopeType.Session,
        // loaded entities are cached by key; under None, nothing is cached.
        cloudVideoInfoDaoConfig.initIdentityScope(type);

        alarmMessageInfoDaoConfig = daoConfigMap.get(AlarmMessageInfoDao.class).clone();
        alarmMessageInfoDaoConfig.initIdentityScope(type);

        globalDeviceInfoDaoConfig = daoConfigMap.get(GlobalDeviceInfoDao.class).clone();
        globalDeviceInfoDaoConfig.initIdentityScope(type);

        localAudioAnswerInfoDaoConfig = daoConfigMap.get(LocalAudioAnswerInfoDao.class).clone();
        localAudioAnswerInfoDaoConfig.initIdentityScope(type);

        localCameraInfoDaoConfig = daoConfigMap.get(LocalCameraInfoDao.class).clone();
        localCameraInfoDaoConfig.initIdentityScope(type);

        localDeviceFishParamDaoConfig = daoConfigMap.get(LocalDeviceFishParamDao.class).clone();
        localDeviceFishParamDaoConfig.initIdentityScope(type);

        localDeviceInfoDaoConfig = daoConfigMap.get(LocalDeviceInfoDao.class).clone();
        localDeviceInfoDaoConfig.initIdentityScope(type);

        localGroupInfoDaoConfig = daoConfigMap.get(LocalGroupInfoDao.class).clone();
        localGroupInfoDaoConfig.initIdentityScope(type);

        localGroupJoinCameraInfoDaoConfig = daoConfigMap.get(LocalGroupJoinCameraInfoDao.class).clone();
        localGroupJoinCameraInfoDaoConfig.initIdentityScope(type);

        localListInfoDaoConfig = daoConfigMap.get(LocalListInfoDao.class).clone();
        localListInfoDaoConfig.initIdentityScope(type);

        localThumbsMapInfoDaoConfig = daoConfigMap.get(LocalThumbsMapInfoDao.class).clone();
        localThumbsMapInfoDaoConfig.initIdentityScope(type);

        localToneInfoDaoConfig = daoConfigMap.get(LocalToneInfoDao.class).clone();
        localToneInfoDaoConfig.initIdentityScope(type);

        presetInfoDaoConfig = daoConfigMap.get(PresetInfoDao.class).clone();
        presetInfoDaoConfig.initIdentityScope(type);

        readSystemMessageInfoDaoConfig = daoConfigMap.get(ReadSystemMessageInfoDao.class).clone();
        readSystemMessageInfoDaoConfig.initIdentityScope(type);

        settingTopInfoDaoConfig = daoConfigMap.get(SettingTopInfoDao.class).clone();
        settingTopInfoDaoConfig.initIdentityScope(type);

        localLogInfoDaoConfig = daoConfigMap.get(LocalLogInfoDao.class).clone();
        localLogInfoDaoConfig.initIdentityScope(type);

        localMessageInfoDaoConfig = daoConfigMap.get(LocalMessageInfoDao.class).clone();
        localMessageInfoDaoConfig.initIdentityScope(type);

        messageCountInfoDaoConfig = daoConfigMap.get(MessageCountInfoDao.class).clone();
        messageCountInfoDaoConfig.initIdentityScope(type);

        localPrivateStoreInfoDaoConfig = daoConfigMap.get(LocalPrivateStoreInfoDao.class).clone();
        localPrivateStoreInfoDaoConfig.initIdentityScope(type);

        localUsualLoginUserDaoConfig = daoConfigMap.get(LocalUsualLoginUserDao.class).clone();
        localUsualLoginUserDaoConfig.initIdentityScope(type);

        // Each DAO receives its session-specific config, already holding its identity scope, plus
        // this session as owner, so entities it loads are cached in this session's scopes.
        cloudVideoInfoDao = new CloudVideoInfoDao(cloudVideoInfoDaoConfig, this);
        alarmMessageInfoDao = new AlarmMessageInfoDao(alarmMessageInfoDaoConfig, this);
        globalDeviceInfoDao = new GlobalDeviceInfoDao(globalDeviceInfoDaoConfig, this);
        localAudioAnswerInfoDao = new LocalAudioAnswerInfoDao(localAudioAnswerInfoDaoConfig, this);
        localCameraInfoDao = new LocalCameraInfoDao(localCameraInfoDaoConfig, this);
        localDeviceFishParamDao = new LocalDeviceFishParamDao(localDeviceFishParamDaoConfig, this);
        localDeviceInfoDao = new LocalDeviceInfoDao(localDeviceInfoDaoConfig, this);
        localGroupInfoDao = new LocalGroupInfoDao(localGroupInfoDaoConfig, this);
        localGroupJoinCameraInfoDao = new LocalGroupJoinCameraInfoDao(localGroupJoinCameraInfoDaoConfig, this);
        localListInfoDao = new LocalListInfoDao(localListInfoDaoConfig, this);
        localThumbsMapInfoDao = new LocalThumbsMapInfoDao(localThumbsMapInfoDaoConfig, this);
        localToneInfoDao = new LocalToneInfoDao(localToneInfoDaoConfig, this);
        presetInfoDao = new PresetInfoDao(presetInfoDaoConfig, this);
        readSystemMessageInfoDao = new ReadSystemMessageInfoDao(readSystemMessageInfoDaoConfig, this);
        settingTopInfoDao = new SettingTopInfoDao(settingTopInfoDaoConfig, this);
        localLogInfoDao = new LocalLogInfoDao(localLogInfoDaoConfig, this);
        localMessageInfoDao = new LocalMessageInfoDao(localMessageInfoDaoConfig, this);
        messageCountInfoDao = new MessageCountInfoDao(messageCountInfoDaoConfig, this);
        localPrivateStoreInfoDao = new LocalPrivateStoreInfoDao(localPrivateStoreInfoDaoConfig, this);
        localUsualLoginUserDao = new LocalUsualLoginUserDao(localUsualLoginUserDaoConfig, this);

        // Binds entity classes to DAOs for the inherited generic operations such as insert,
        // update, delete and load, which look up the DAO from the entity object's class. An entity
        // type left out here makes those calls throw a DaoException.
        registerDao(CloudVideoInfo.class, cloudVideoInfoDao);
        registerDao(AlarmMessageInfo.class, alarmMessageInfoDao);
        registerDao(GlobalDeviceInfo.class, globalDeviceInfoDao);
        registerDao(LocalAudioAnswerInfo.class, localAudioAnswerInfoDao);
        registerDao(LocalCameraInfo.class, localCameraInfoDao);
        registerDao(LocalDeviceFishParam.class, localDeviceFishParamDao);
        registerDao(LocalDeviceInfo.class, localDeviceInfoDao);
        registerDao(LocalGroupInfo.class, localGroupInfoDao);
        registerDao(LocalGroupJoinCameraInfo.class, localGroupJoinCameraInfoDao);
        registerDao(LocalListInfo.class, localListInfoDao);
        registerDao(LocalThumbsMapInfo.class, localThumbsMapInfoDao);
        registerDao(LocalToneInfo.class, localToneInfoDao);
        registerDao(PresetInfo.class, presetInfoDao);
        registerDao(ReadSystemMessageInfo.class, readSystemMessageInfoDao);
        registerDao(SettingTopInfo.class, settingTopInfoDao);
        registerDao(LocalLogInfo.class, localLogInfoDao);
        registerDao(LocalMessageInfo.class, localMessageInfoDao);
        registerDao(MessageCountInfo.class, messageCountInfoDao);
        registerDao(LocalPrivateStoreInfo.class, localPrivateStoreInfoDao);
        registerDao(LocalUsualLoginUser.class, localUsualLoginUserDao);
    }
    
    /**
     * Drops the cached entity instances in each identity scope, so later loads build fresh objects
     * from the rows in the database. It neither deletes rows nor closes db. Caches do not see
     * table changes made outside these DAOs, which is when calling this matters.
     */
    public void clear() {
        cloudVideoInfoDaoConfig.clearIdentityScope();
        alarmMessageInfoDaoConfig.clearIdentityScope();
        globalDeviceInfoDaoConfig.clearIdentityScope();
        localAudioAnswerInfoDaoConfig.clearIdentityScope();
        localCameraInfoDaoConfig.clearIdentityScope();
        localDeviceFishParamDaoConfig.clearIdentityScope();
        localDeviceInfoDaoConfig.clearIdentityScope();
        localGroupInfoDaoConfig.clearIdentityScope();
        localGroupJoinCameraInfoDaoConfig.clearIdentityScope();
        localListInfoDaoConfig.clearIdentityScope();
        localThumbsMapInfoDaoConfig.clearIdentityScope();
        localToneInfoDaoConfig.clearIdentityScope();
        presetInfoDaoConfig.clearIdentityScope();
        readSystemMessageInfoDaoConfig.clearIdentityScope();
        settingTopInfoDaoConfig.clearIdentityScope();
        localLogInfoDaoConfig.clearIdentityScope();
        localMessageInfoDaoConfig.clearIdentityScope();
        messageCountInfoDaoConfig.clearIdentityScope();
        localPrivateStoreInfoDaoConfig.clearIdentityScope();
        localUsualLoginUserDaoConfig.clearIdentityScope();
    }

    /**
     * Hands out the single DAO built in the constructor, so repeated calls share one object and
     * its identity scope. Entities loaded through it stay cached until clear() runs.
     */
    public CloudVideoInfoDao getCloudVideoInfoDao() {
        return cloudVideoInfoDao;
    }

    public AlarmMessageInfoDao getAlarmMessageInfoDao() {
        return alarmMessageInfoDao;
    }

    public GlobalDeviceInfoDao getGlobalDeviceInfoDao() {
        return globalDeviceInfoDao;
    }

    public LocalAudioAnswerInfoDao getLocalAudioAnswerInfoDao() {
        return localAudioAnswerInfoDao;
    }

    public LocalCameraInfoDao getLocalCameraInfoDao() {
        return localCameraInfoDao;
    }

    public LocalDeviceFishParamDao getLocalDeviceFishParamDao() {
        return localDeviceFishParamDao;
    }

    public LocalDeviceInfoDao getLocalDeviceInfoDao() {
        return localDeviceInfoDao;
    }

    public LocalGroupInfoDao getLocalGroupInfoDao() {
        return localGroupInfoDao;
    }

    public LocalGroupJoinCameraInfoDao getLocalGroupJoinCameraInfoDao() {
        return localGroupJoinCameraInfoDao;
    }

    public LocalListInfoDao getLocalListInfoDao() {
        return localListInfoDao;
    }

    public LocalThumbsMapInfoDao getLocalThumbsMapInfoDao() {
        return localThumbsMapInfoDao;
    }

    public LocalToneInfoDao getLocalToneInfoDao() {
        return localToneInfoDao;
    }

    public PresetInfoDao getPresetInfoDao() {
        return presetInfoDao;
    }

    public ReadSystemMessageInfoDao getReadSystemMessageInfoDao() {
        return readSystemMessageInfoDao;
    }

    public SettingTopInfoDao getSettingTopInfoDao() {
        return settingTopInfoDao;
    }

    public LocalLogInfoDao getLocalLogInfoDao() {
        return localLogInfoDao;
    }

    public LocalMessageInfoDao getLocalMessageInfoDao() {
        return localMessageInfoDao;
    }

    public MessageCountInfoDao getMessageCountInfoDao() {
        return messageCountInfoDao;
    }

    public LocalPrivateStoreInfoDao getLocalPrivateStoreInfoDao() {
        return localPrivateStoreInfoDao;
    }

    /**
     * Adding an entity type takes the same seven steps as this one: a config field, a DAO field,
     * clone plus initIdentityScope, construction, registerDao, a clearIdentityScope call in
     * clear() and a getter like this.
     */
    public LocalUsualLoginUserDao getLocalUsualLoginUserDao() {
        return localUsualLoginUserDao;
    }

}
