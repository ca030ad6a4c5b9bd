/*
 * Mutable data holder for a status code, a message, two int flags and a string map, each read and
 * written through plain getters and setters with no checks.
 */
package qualanix.niadg.all.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Comparison values for code; nothing in this class checks them, and an unset code is 0, which
     * equals ERRORCODE.
     */
    public final static int SUCCESSCODE=200;
    public final static int USEREXISTCODE=1;
    public final static int ERRORCODE=0;
    private int code;
    private String msg;
    private int vacation;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    private Map<String,String> obj;

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
