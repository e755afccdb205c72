/*
 * Holds the result of a friends-list request: the caller's own record in a MyInfo object and a
 * list of FriendsList entries, one per friend. Both are plain fields with unchecked getters and
 * setters, so either may be null until set. FriendsList carries one friend's profile and latest
 * activity figures, almost all as strings, so parsing and unit handling fall to whoever reads
 * them.
 */
package com.yc.gloryfitpro.net.entity.result.main.friend;

import java.io.Serializable;
import java.util.List;

public class FriendsListRetResult implements Serializable {

    private MyInfo myInfo;
    /**
     * Each element describes one friend, in whatever order the list was set or filled in.
     */
    private List<FriendsList> friendList;

    public MyInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this result; it is null if nothing set it.
     */
    public List<FriendsList> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendsList> friendList) {
        this.friendList = friendList;
    }

    /**
     * Declared as an inner class, not a static one, so each FriendsList instance is tied to an
     * enclosing FriendsListRetResult, and creating one in code needs an outer instance, as in
     * result.new FriendsList().
     */
    public class FriendsList implements Serializable {

        /**
         * Every String field starts null and stays null unless a setter or a deserializer fills
         * it.
         */
        private String birthday;//年月日:1993-3-4
        private String sex;      //性别：1男2女
        private String weight;     //体重:
        private String updateTime;    //更新时间戳:毫秒
        private String nick;    //昵称:
        private String createtime;    //创建时间:
        private String stature;     //身高:
        private String id;       //Id:
        private String status;   //状态:
        private String age;   //年龄:
        private String accountNumber;    //Account number:
        private String note;     //名注:
        private String headurl;   //头像url:
        private String fuserkey;     //Fuserkey:
        /**
         * Steps travel as text, so summing or comparing them needs parsing first, and a null or
         * non-numeric value must be handled at that point.
         */
        private String steps;     //步数:
        /**
         * Sleep is the one numeric field here; as a primitive int it is 0 when never set and
         * cannot signal "absent" the way a null string can.
         */
        private int sleep;     //睡眠:
        private String mac;//Mac:
        private String ble_product_name;//Ble product name:
        private String watchImei;//Watch imei:

        /**
         * Returns the raw value as text; parse it with Long.parseLong before building a date from
         * it.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public int getSleep() {
            return sleep;
        }

        public void setSleep(int sleep) {
            this.sleep = sleep;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }

        public void setBle_product_name(String ble_product_name) {
            this.ble_product_name = ble_product_name;
        }

        public String getBle_product_name() {
            return ble_product_name;
        }

        public void setWatchImei(String watchImei) {
            this.watchImei = watchImei;
        }

        public String getWatchImei() {
            return watchImei;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight() {
            return weight;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getNick() {
            return nick;
        }

        /**
         * Sex is stored as text, so comparisons must be against strings such as "1", not the int
         * 1.
         */
        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        public void setStature(String stature) {
            this.stature = stature;
        }

        public String getStature() {
            return stature;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setFuserkey(String fuserkey) {
            this.fuserkey = fuserkey;
        }

        public String getFuserkey() {
            return fuserkey;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
