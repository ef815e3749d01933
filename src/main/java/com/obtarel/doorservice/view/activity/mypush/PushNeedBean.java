package com.obtarel.doorservice.view.activity.mypush;

import java.io.Serializable;
import java.util.List;

/**
 * Orders on my published services (/SerServe/findMyDemand).
 */
public class PushNeedBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String img_list;
        private String title;
        private String create_time;
        private String life_bi;
        private String life_dou;
        private String id;
        private String skill_list;
        private String ser_occupation_name;
        private int status;

        public String getImg_list() {
            return img_list;
        }

        public void setImg_list(String img_list) {
            this.img_list = img_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLife_bi() {
            return life_bi;
        }

        public void setLife_bi(String life_bi) {
            this.life_bi = life_bi;
        }

        public String getLife_dou() {
            return life_dou;
        }

        public void setLife_dou(String life_dou) {
            this.life_dou = life_dou;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkill_list() {
            return skill_list;
        }

        public void setSkill_list(String skill_list) {
            this.skill_list = skill_list;
        }

        public String getSer_occupation_name() {
            return ser_occupation_name;
        }

        public void setSer_occupation_name(String ser_occupation_name) {
            this.ser_occupation_name = ser_occupation_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
