/*
 * Singleton helpers for an AI chat feature: they check to-do messages against a cap of five, test
 * reminder times against the clock, and search the chat list from SPDao for a timestamp. They also
 * translate between agent code strings and integer types 0 to 34, copy a ChatGptDao into an
 * AIAgentChatDao, and look up an agent's avatar or name in the agent list from SPDao. The two
 * translation methods are mirror tables, so a code added to one must be added to the other with
 * the same number. No instance state is read by any shown method, so the calls can come in any
 * order.
 */
package com.yc.gloryfitpro.utils.chatgpt;

import android.content.Context;

import com.yc.gloryfitpro.bean.ChatMsgBean;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;

import java.util.ArrayList;
import java.util.List;

public class ChatGptUtil {

    /**
     * Prefix passed to UteLog so this class's messages can be told apart.
     */
    private static String TAG = "ChatGptUtil---";
    private static ChatGptUtil instance;
    public static final int MAX_TODO = 5;// 最大待办事件条数
    private Context mContext;

    /**
     * Private so the only instance comes from getInstance.
     */
    private ChatGptUtil() {
        super();
    }

    /**
     * Synchronized so two threads making the first call at once still share one instance.
     */
    public static synchronized ChatGptUtil getInstance() {
        if (instance == null) {
            instance = new ChatGptUtil();
        }
        return instance;
    }


    /**
     * 待办事件条数是否超出上限
     */
    public boolean isUpperLimit(List<ChatMsgBean> msgBeans) {
        // Counts only beans whose isTodo is true, so ordinary messages never count toward the cap.
        // With five to-dos the result is true, meaning the cap is already reached, and with four
        // it is false. An empty list gives zero and false, and a null list throws.
        int count = 0;
        for (ChatMsgBean bean : msgBeans) {
            if (bean.isTodo()) {
                count++;
            }
        }
        UteLog.d(TAG, "当前待办事件 count = " + count);
        if (count >= MAX_TODO) {
            return true;
        }
        return false;
    }

    /**
     * 时间小于当前时间则不可提醒
     *
     * @param time 秒
     */
    public boolean timeTooSmall(int time) {
        // Both sides are whole seconds since the epoch; a time equal to the current second counts
        // as too small. For example, at 1000.9 s the clock gives 1000, so time 1000 returns true
        // and time 1001 returns false.
        return System.currentTimeMillis() / 1000 >= time;
    }

    /**
     * 待办事件id是否已经添加
     *
     * @param time 秒
     */
    public boolean eventIsExist(int time) {
        // Reads the stored chat list on every call and keeps scanning after a match, so the result
        // is true if any bean's timestamp equals time, and false on an empty list.
        boolean isExist = false;
        List<ChatMsgBean> chatMsgBeans = SPDao.getInstance().getChatList();
        for (ChatMsgBean bean : chatMsgBeans) {
            if (time == bean.getTimeStamp()) {
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Exact, case-sensitive lookup. A code not in the table returns 0, the same value as the first
     * entry, so a caller cannot tell an unknown code from type 0. A null code throws on the first
     * comparison.
     */
    public int aiAgentCode2Type(String aismartCode) {
        int type = 0;
        if (aismartCode.equals("FxQWCeSeaqBJXcKFYH")) {
            type = 0;
        } else if (aismartCode.equals("uIERPvpLcUPSLhOXKA")) {
            type = 1;
        } else if (aismartCode.equals("wHCZLbhjzEGFnfNlOk")) {
            type = 2;
        } else if (aismartCode.equals("wJhoAPlBWPmtPEacJT")) {
            type = 3;
        } else if (aismartCode.equals("RUAecKmNrufhaKktbP")) {
            type = 4;
        } else if (aismartCode.equals("ZyWpBWBXUpWUuaVidD")) {
            type = 5;
        } else if (aismartCode.equals("eFhBPxcNjqdXCvzZqr")) {
            type = 6;
        } else if (aismartCode.equals("xIjXjpziAeoNJovEOU")) {
            type = 7;
        } else if (aismartCode.equals("vbKjdvSSOGouVtVqQK")) {
            type = 8;
        } else if (aismartCode.equals("FFEozqTIrFhpvueotA")) {
            type = 9;
        } else if (aismartCode.equals("PGmAygRaNmSpFlxFrd")) {
            type = 10;
        }else if (aismartCode.equals("PXCLtyRTEXSsvOVRhP")) {
            type = 11;
        }else if (aismartCode.equals("AKsQPDunwiWZppyzJa")) {
            type = 12;
        }else if (aismartCode.equals("tOiTjMEIbSaegYCdam")) {
            type = 13;
        }else if (aismartCode.equals("qsaDivOYqAKTJEaUuJ")) {
            type = 14;
        }else if (aismartCode.equals("oJSNiCPWIFXdhGsuow")) {
            type = 15;
        }else if (aismartCode.equals("GZEjSSMVEgjPZJmyZc")) {
            type = 16;
        }else if (aismartCode.equals("tHKdTThSJcJWxOHakI")) {
            type = 17;
        }else if (aismartCode.equals("GthLtVctmohxgeIHrr")) {
            type = 18;
        }else if (aismartCode.equals("pPsNGUDdHAWIEmtVag")) {
            type = 19;
        }else if (aismartCode.equals("ZqXwPxEnNlSjmeaqhf")) {
            type = 20;
        }else if (aismartCode.equals("eQzhNGsnoMKgbaKlVN")) {
            type = 21;
        }else if (aismartCode.equals("hWZBRyCFFTelArDVfP")) {
            type = 22;
        }else if (aismartCode.equals("lGMIVOcLOlxzwCnKpU")) {
            type = 23;
        }else if (aismartCode.equals("xVEiJIuhRKHfqUwcbX")) {
            type = 24;
        }else if (aismartCode.equals("NFIHfWCknQWaIQsuhA")) {
            type = 25;
        }else if (aismartCode.equals("aSGKIPFywGnQZSyklE")) {
            type = 26;
        }else if (aismartCode.equals("wIEBRMBkdOOYpHwYot")) {
            type = 27;
        }else if (aismartCode.equals("xqCvZsHDAfrDWnqlrJ")) {
            type = 28;
        }else if (aismartCode.equals("QcKTqTCiAGNbxbqNOV")) {
            type = 29;
        }else if (aismartCode.equals("UIDYRcRGliTbvJBDIY")) {
            type = 30;
        }else if (aismartCode.equals("csyhYakDPEnFvwPsON")) {
            type = 31;
        }else if (aismartCode.equals("QeeREPdPwQIiIULXoP")) {
            type = 32;
        }else if (aismartCode.equals("DsMhsfusERqpQIymJC")) {
            type = 33;
        }else if (aismartCode.equals("cjPDHbIhYYulJyaucF")) {
            type = 34;
        }



        return type;
    }

    /**
     * Public mutable fields on the singleton, so every caller reads and writes the same values;
     * all start at zero.
     */
    public int CHAT_yyyy = 0;
    public int CHAT_MM = 0;
    public int CHAT_dd = 0;
    public int CHAT_HH = 0;
    public int CHAT_mm = 0;
    public int CHAT_SS = 0;

    /**
     * Only the fourteen properties listed are copied, one setter per getter; a property added to
     * either class is dropped unless a line is added here. The source object is not changed.
     */
    public AIAgentChatDao gpt2AiAgent(ChatGptDao chatGptDao) {
        AIAgentChatDao agentChatDao = new AIAgentChatDao();

        agentChatDao.setCalendarTime(chatGptDao.getCalendarTime());
        agentChatDao.setCalendarTimeStamp(chatGptDao.getCalendarTimeStamp());
        agentChatDao.setChatGptStatus(chatGptDao.getChatGptStatus());
        agentChatDao.setIsDeviceNotify(chatGptDao.getIsDeviceNotify());
        agentChatDao.setIsEnded(chatGptDao.getIsEnded());
        agentChatDao.setIsNote(chatGptDao.getIsNote());
        agentChatDao.setIsSendToDevice(chatGptDao.getIsSendToDevice());
        agentChatDao.setNoteTimeStamp(chatGptDao.getNoteTimeStamp());
        agentChatDao.setQid(chatGptDao.getQid());
        agentChatDao.setQuestion(chatGptDao.getQuestion());
        agentChatDao.setReplyState(chatGptDao.getReplyState());
        agentChatDao.setRole(chatGptDao.getRole());
        agentChatDao.setSendToDeviceCount(chatGptDao.getSendToDeviceCount());
        agentChatDao.setSessionId(chatGptDao.getSessionId());
        return agentChatDao;
    }

    /**
     * Reads the agent list from SPDao on each call and returns the avatar URL of the first agent
     * whose code matches, or "" when the list is empty or nothing matches. A null code throws only
     * when the list has at least one entry.
     */
    public String getAIAgentUrl(String code) {
        List<AIAgentBean> aiAgentBeans = SPDao.getInstance().getAIAgentList();
        int size = aiAgentBeans.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                AIAgentBean aiAgentBean = aiAgentBeans.get(i);
                if (code.equals(aiAgentBean.getAismartCode())) {
                    return aiAgentBeans.get(i).getAvatarUrl();
                }
            }
        }
        return "";
    }

    /**
     * Same search as getAIAgentUrl but returns the agent's name, with "" for no match or an empty
     * list.
     */
    public String getAIAgentName(String code) {
        List<AIAgentBean> aiAgentBeans = SPDao.getInstance().getAIAgentList();
        int size = aiAgentBeans.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                AIAgentBean aiAgentBean = aiAgentBeans.get(i);
                if (code.equals(aiAgentBean.getAismartCode())) {
                    return aiAgentBeans.get(i).getName();
                }
            }
        }
        return "";
    }

    /**
     * Keeps the input order, one entry per bean, so index i of the result belongs to bean i.
     * Unknown codes become 0 through aiAgentCode2Type. For example, beans whose codes map to 3 and
     * to nothing give [3, 0].
     */
    public List<Integer> conventionAIAgentList(List<AIAgentBean> aiAgentBeans) {
        List<Integer> aiAgentList = new ArrayList<>();
        int size = aiAgentBeans.size();
        for (int i = 0; i < size; i++) {
            int agentType = aiAgentCode2Type(aiAgentBeans.get(i).getAismartCode());
            aiAgentList.add(agentType);
        }
        return aiAgentList;
    }

    //aismartCode
    public String aiAgentType2Code(int type) {
        // Inverse of aiAgentCode2Type for types 0 to 34, so type 5 gives a code that maps back to
        // 5. Any other value, including a negative one, returns "".
        String aismartCode = "";
        if (type == 0) {
            aismartCode = "FxQWCeSeaqBJXcKFYH";
        } else if (type == 1) {
            aismartCode = "uIERPvpLcUPSLhOXKA";
        } else if (type == 2) {
            aismartCode = "wHCZLbhjzEGFnfNlOk";
        } else if (type == 3) {
            aismartCode = "wJhoAPlBWPmtPEacJT";
        } else if (type == 4) {
            aismartCode = "RUAecKmNrufhaKktbP";
        } else if (type == 5) {
            aismartCode = "ZyWpBWBXUpWUuaVidD";
        } else if (type == 6) {
            aismartCode = "eFhBPxcNjqdXCvzZqr";
        } else if (type == 7) {
            aismartCode = "xIjXjpziAeoNJovEOU";
        } else if (type == 8) {
            aismartCode = "vbKjdvSSOGouVtVqQK";
        } else if (type == 9) {
            aismartCode = "FFEozqTIrFhpvueotA";
        } else if (type == 10) {
            aismartCode = "PGmAygRaNmSpFlxFrd";
        }else if (type == 11) {
            aismartCode = "PXCLtyRTEXSsvOVRhP";
        }else if (type == 12) {
            aismartCode = "AKsQPDunwiWZppyzJa";
        }else if (type == 13) {
            aismartCode = "tOiTjMEIbSaegYCdam";
        }else if (type == 14) {
            aismartCode = "qsaDivOYqAKTJEaUuJ";
        } else if (type == 15) {
            aismartCode = "oJSNiCPWIFXdhGsuow";
        }else if (type == 16) {
            aismartCode = "GZEjSSMVEgjPZJmyZc";
        }else if (type == 17) {
            aismartCode = "tHKdTThSJcJWxOHakI";
        }else if (type == 18) {
            aismartCode = "GthLtVctmohxgeIHrr";
        }else if (type == 19) {
            aismartCode = "pPsNGUDdHAWIEmtVag";
        } else if (type == 20) {
            aismartCode = "ZqXwPxEnNlSjmeaqhf";
        }else if (type == 21) {
            aismartCode = "eQzhNGsnoMKgbaKlVN";
        }else if (type == 22) {
            aismartCode = "hWZBRyCFFTelArDVfP";
        }else if (type == 23) {
            aismartCode = "lGMIVOcLOlxzwCnKpU";
        }else if (type == 24) {
            aismartCode = "xVEiJIuhRKHfqUwcbX";
        } else if (type == 25) {
            aismartCode = "NFIHfWCknQWaIQsuhA";
        }else if (type == 26) {
            aismartCode = "aSGKIPFywGnQZSyklE";
        }else if (type == 27) {
            aismartCode = "wIEBRMBkdOOYpHwYot";
        }else if (type == 28) {
            aismartCode = "xqCvZsHDAfrDWnqlrJ";
        } else if (type == 29) {
            aismartCode = "QcKTqTCiAGNbxbqNOV";
        }else if (type == 30) {
            aismartCode = "UIDYRcRGliTbvJBDIY";
        }else if (type == 31) {
            aismartCode = "csyhYakDPEnFvwPsON";
        }else if (type == 32) {
            aismartCode = "QeeREPdPwQIiIULXoP";
        } else if (type == 33) {
            aismartCode = "DsMhsfusERqpQIymJC";
        }else if (type == 34) {
            aismartCode = "cjPDHbIhYYulJyaucF";
        }
        return aismartCode;
    }

}
