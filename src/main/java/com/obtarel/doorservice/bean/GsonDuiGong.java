/*
 * Models a server response envelope of code, msg, a DataBean of app settings and an untyped
 * dataCount, with plain accessors for each. In DataBean some fields are static: their setters run
 * on an instance but write the single class-wide value, and their getters are static. Any code can
 * therefore read the last value set by any DataBean without holding the response. The other fields
 * are ordinary per-instance values with matching getter and setter pairs. Values are stored as
 * given; no accessor parses, converts or checks them.
 */
package com.obtarel.doorservice.bean;

public class GsonDuiGong {
    /**
     * code : 200
     * msg : 返回请求成功服务端提供的信息
     * data : {"app_version_no":"版本号"(String),"company_detailed_introduction":"公司简介和公司名称","app_version_log":"更新日志","store_serve_astrict":"商家服务约束","if_order_pledge_gold":"boolean","order_cash_pledge_dou":"订单现金质押M数(String)","withdraw_deposit_service_charge":"提现服务费比例(保留2位小数)(String)","live_dou_under_under_withdraw":"提现M数(int)","company_address":"公司地址","logo_url":"LOGO链接（根据app管理后台图片）","company_create_time":"公司创立时间","apply_stockholder_required_emergency_contact_relation":boolean,"apply_stockholder_required_home_address":boolean,"stockholder_participation_in_profit_proportion":"股东参与分红的比例(String)","apply_stockholder_required_business_license":boolean,"order_cash_pledge_bi":"订单现金质押——飞豆数(String)","Android_download_link":"安卓下载链接","share_live_dou_award":"分享直播间奖励M豆","red_packet_expiration_time":"红包到期时间(Int)，默认4小时","apply_stockholder_required_ID_number":boolean,"apply_stockholder_required_company_name":boolean,"apply_stockholder_required_asset":boolean,"service_charge_service_charge":"支付费服务费比例(保留2位小数)(String)","apply_stockholder_required_home_address1":boolean,"live_bi_under_under_withdraw":"线下商家提现的BI数(String)","live_dou_under_under_consume":"线下商家用户消费M豆获得M豆和超额利润M豆(String)","apply_stockholder_required_corporate_account":boolean,"threestar_member_need":"三角会员条件：升级为一个三角会员需要团队下面有多少会员人数","member_univalence":"会员费","threestar_member_consumption_award":"三角会员进行消费奖励","apply_stockholder_required_identity_card3":boolean,"directly_subordinate_consumption_award":"消费分红拿的比例","rwfb_n_ts":"该字段传入什么内容，服务端既返回什么（String）","if_vip_order":"高端会员购买开关(boolean)(SharedPre)","fourstar_member_need":"四角会员条件：升级为一个四角会员需要团队下面有多少会员人数","apply_stockholder_required_identity_card1":boolean,"generalize_fee":"推广员费用","stockholder_commission_fees ":"股东分红比例提成(int): 值只能是0到5,不包括0和5","ios_download_link":"苹果下载链接","twostar_member_consumption_award":"二角会员进行消费奖励","app_name":"app名称","live_dou_under_under_consume ":"线下消费用户获得M豆的比例","fourstar_member_consumption_award":"四角会员进行消费奖励,百分比","if_join_round":"是否加入赛事(boolean)","apply_stockholder_required_phone":boolean,"apply_stockholder_required_emergency_contact_number":boolean,"apply_stockholder_required_identity_card2":boolean,"area_task_load":"区域任务 等级提升点亮区域的最低消费金额(Int)","apply_stockholder_required_open_licence":boolean,"live_dou_under_under_withdraw":"线下商家获得提现未计算服务费的M豆个数(String)","apply_stockholder_required_corporate_account1":boolean,"onestar_member_need":"一角会员条件：升级为一个一角会员需要团队下面有多少会员人数","apply_stockholder_required_business":boolean,"onestar_member_consumption_award":"一角会员进行消费奖励"}
     * dataCount :
     */

    private int code;
    private String msg;
    private DataBean data;
    /**
     * Declared as Object, so no element type is fixed here; callers must check what it holds
     * before casting.
     */
    private Object dataCount;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDataCount() {
        return dataCount;
    }

    public void setDataCount(Object dataCount) {
        this.dataCount = dataCount;
    }

    /**
     * Static members below keep one value for the whole process: after
     * a.setMember_univalence("10") and then b.setMember_univalence("20"),
     * DataBean.getMember_univalence() returns "20", whichever instance is in hand. Static booleans
     * read false and static Strings null until some setter runs.
     */
    public static class DataBean {
        /**
         * app_version_no : 版本号
         * company_detailed_introduction : 公司简介和公司名称
         * app_version_log : 更新日志
         * store_serve_astrict : 商家服务约束
         * if_order_pledge_gold : boolean
         * order_cash_pledge_dou : 订单现金质押M数(String)
         * order_cash_pledge_bi : 订单现金质押——飞豆数(String)
         * withdraw_deposit_service_charge : 提现服务费比例(保留2位小数)(String)
         * live_dou_under_under_withdraw : 提现M数(int)
         * company_address : 公司地址
         * logo_url : LOGO链接（根据app管理后台图片）
         * company_create_time : 公司创立时间
         * apply_stockholder_required_emergency_contact_relation : boolean
         * apply_stockholder_required_home_address : boolean
         * stockholder_participation_in_profit_proportion : 股东参与分红的比例(String)
         * apply_stockholder_required_business_license : boolean
         * Android_download_link : 安卓下载链接
         * share_live_dou_award : 分享直播间奖励M豆
         * red_packet_expiration_time : 红包到期时间(Int)，默认4小时
         * apply_stockholder_required_ID_number : boolean
         * apply_stockholder_required_company_name : boolean
         * apply_stockholder_required_asset : boolean
         * service_charge_service_charge : 支付费服务费比例(保留2位小数)(String)
         * live_bi_under_under_withdraw : 线下商家提现的BI数(String)
         * live_dou_under_under_consume : 线下商家用户消费M豆获得M豆和超额利润M豆(String)
         * apply_stockholder_required_corporate_account : boolean
         * threestar_member_need : 三角会员条件：升级为一个三角会员需要团队下面有多少会员人数
         * member_univalence : 会员费
         * threestar_member_consumption_award : 三角会员进行消费奖励
         * apply_stockholder_required_identity_card3 : boolean
         * directly_subordinate_consumption_award : 消费分红拿的比例
         * rwfb_n_ts : 该字段传入什么内容，服务端既返回什么（String）
         * if_vip_order : 高端会员购买开关(boolean)(SharedPre)
         * fourstar_member_need : 四角会员条件：升级为一个四角会员需要团队下面有多少会员人数
         * apply_stockholder_required_identity_card1 : boolean
         * generalize_fee : 推广员费用
         * stockholder_commission_fees  : 股东分红比例提成(int): 值只能是0到5,不包括0和5
         * ios_download_link : 苹果下载链接
         * twostar_member_consumption_award : 二角会员进行消费奖励
         * app_name : app名称
         * live_dou_under_under_consume  : 线下消费用户获得M豆的比例
         * fourstar_member_consumption_award : 四角会员进行消费奖励,百分比
         * if_join_round : 是否加入赛事(boolean)
         * apply_stockholder_required_phone : boolean
         * apply_stockholder_required_emergency_contact_number : boolean
         * apply_stockholder_required_identity_card2 : boolean
         * area_task_load : 区域任务 等级提升点亮区域的最低消费金额(Int)
         * apply_stockholder_required_open_licence : boolean
         * live_dou_under_under_withdraw : 线下商家获得提现未计算服务费的M豆个数(String)
         * apply_stockholder_required_corporate_account1 : boolean
         * onestar_member_need : 一角会员条件：升级为一个一角会员需要团队下面有多少会员人数
         * apply_stockholder_required_business : boolean
         * onestar_member_consumption_award : 一角会员进行消费奖励
         */

        private String app_version_no;
        private String company_detailed_introduction;
        private String app_version_log;
        private String store_serve_astrict;
        /**
         * Instance boolean, so it stays false on a DataBean whose setter was never called,
         * whatever other instances hold.
         */
        private boolean if_order_pledge_gold;
        private String order_cash_pledge_dou;
        /**
         * Static, unlike order_cash_pledge_dou above it, so this pledge value outlives the
         * DataBean that set it while the other does not.
         */
        private static String order_cash_pledge_bi;
        private static String withdraw_deposit_service_charge;
        /**
         * Held as int while most amounts here are Strings; getLive_dou_under_under_withdraw
         * returns 0 if it was never set.
         */
        private int live_dou_under_under_withdraw;
        private String company_address;
        private String logo_url;
        private String company_create_time;
        /**
         * Static flags of the apply_stockholder_required_ family are read through static is*
         * getters, with no response object needed.
         */
        private static boolean apply_stockholder_required_emergency_contact_relation;
        private static boolean apply_stockholder_required_home_address;
        private String stockholder_participation_in_profit_proportion;
        private static boolean apply_stockholder_required_business_license;

        /**
         * Static getter, callable as DataBean.getOrder_cash_pledge_bi(); it returns null until
         * some instance's setter has run.
         */
        public static String getOrder_cash_pledge_bi() {
            return order_cash_pledge_bi;
        }

        /**
         * Written through the class name; the effect is the same as the this. form used by the
         * other static setters.
         */
        public void setOrder_cash_pledge_bi(String order_cash_pledge_bi) {
            DataBean.order_cash_pledge_bi = order_cash_pledge_bi;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        /**
         * Returns the area_task_load field declared further down; Java allows a member to be used
         * before its declaration in the class body.
         */
        public int getArea_task_load() {
            return area_task_load;
        }

        public void setArea_task_load(int area_task_load) {
            this.area_task_load = area_task_load;
        }
        private String Android_download_link;
        private String share_live_dou_award;
        /**
         * int, so an unset value reads 0 here rather than any server-side default.
         */
        private int red_packet_expiration_time;
        private static boolean apply_stockholder_required_ID_number;
        private static boolean apply_stockholder_required_company_name;
        private static boolean apply_stockholder_required_asset;
        private String service_charge_service_charge;
        private String live_bi_under_under_withdraw;
        private String live_dou_under_under_consume;
        private static boolean apply_stockholder_required_corporate_account;
        private String threestar_member_need;
        /**
         * Static, so the value from the latest setMember_univalence call holds for every DataBean.
         */
        private static String member_univalence;
        private String threestar_member_consumption_award;
        private static boolean apply_stockholder_required_identity_card3;
        private String directly_subordinate_consumption_award;
        private String rwfb_n_ts;
        private boolean if_vip_order;
        private String fourstar_member_need;
        private static boolean apply_stockholder_required_identity_card1;
        private String generalize_fee;
        /**
         * Static int read through getStockholder_commission_fees; the setter stores any int it
         * gets, so keeping the range described above is up to the caller.
         */
        private static int stockholder_commission_fees;
        private String ios_download_link;
        private String twostar_member_consumption_award;
        private String app_name;
        private String fourstar_member_consumption_award;
        private static boolean apply_stockholder_required_phone;
        private static boolean apply_stockholder_required_emergency_contact_number;
        private static boolean apply_stockholder_required_identity_card2;
        private static boolean apply_stockholder_required_open_licence;
        private static boolean apply_stockholder_required_business;
        private static boolean apply_stockholder_required_company_address;
        private static boolean apply_stockholder_required_name;
        private String onestar_member_consumption_award;
        /**
         * Per-instance text, separate from the static withdraw_deposit_service_charge; setting one
         * leaves the other unchanged.
         */
        private String withdrawal_fee;



        /**
         * Stored as a String, like threestar_member_need and fourstar_member_need.
         */
        private String twostar_member_need;
        private int area_task_load;

        /**
         * Returns the VIP_unitPrice field declared just below this pair of accessors.
         */
        public String getVIP_unitPrice() {
            return VIP_unitPrice;
        }

        public void setVIP_unitPrice(String VIP_unitPrice) {
            this.VIP_unitPrice = VIP_unitPrice;
        }

        private String VIP_unitPrice;
        /**
         * int, unlike the String two-, three- and four-star counts, so getOnestar_member_need
         * returns 0 when unset and needs no parsing.
         */
        private int onestar_member_need;

        public static boolean isApply_stockholder_required_ID_number() {
            return apply_stockholder_required_ID_number;
        }

        /**
         * Assigning a static field through this compiles and writes the class-wide value, so the
         * instance used to call the setter does not matter.
         */
        public void setApply_stockholder_required_ID_number(boolean apply_stockholder_required_ID_number) {
            this.apply_stockholder_required_ID_number = apply_stockholder_required_ID_number;
        }

        public String getOrder_cash_pledge_dou() {
            return order_cash_pledge_dou;
        }

        public void setOrder_cash_pledge_dou(String order_cash_pledge_dou) {
            this.order_cash_pledge_dou = order_cash_pledge_dou;
        }

        public String getCompany_detailed_introduction() {
            return company_detailed_introduction;
        }

        public void setCompany_detailed_introduction(String company_detailed_introduction) {
            this.company_detailed_introduction = company_detailed_introduction;
        }

        /**
         * Static getter paired with an instance setter: the value can be read before any DataBean
         * exists, and then returns false.
         */
        public static boolean isApply_stockholder_required_emergency_contact_number() {
            return apply_stockholder_required_emergency_contact_number;
        }

        public void setApply_stockholder_required_emergency_contact_number(boolean apply_stockholder_required_emergency_contact_number) {
            this.apply_stockholder_required_emergency_contact_number = apply_stockholder_required_emergency_contact_number;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public static boolean isApply_stockholder_required_phone() {
            return apply_stockholder_required_phone;
        }

        public void setApply_stockholder_required_phone(boolean apply_stockholder_required_phone) {
            this.apply_stockholder_required_phone = apply_stockholder_required_phone;
        }

        public String getTwostar_member_need() {
            return twostar_member_need;
        }

        public void setTwostar_member_need(String twostar_member_need) {
            this.twostar_member_need = twostar_member_need;
        }

        public String getApp_version_no() {
            return app_version_no;
        }

        public void setApp_version_no(String app_version_no) {
            this.app_version_no = app_version_no;
        }

        /**
         * Returns the raw String; any two-decimal format is whatever the setter was given, with no
         * rounding here.
         */
        public static String getWithdraw_deposit_service_charge() {
            return withdraw_deposit_service_charge;
        }

        public void setWithdraw_deposit_service_charge(String withdraw_deposit_service_charge) {
            this.withdraw_deposit_service_charge = withdraw_deposit_service_charge;
        }

        public String getWithdrawal_fee() {
            return withdrawal_fee;
        }

        public void setWithdrawal_fee(String withdrawal_fee) {
            this.withdrawal_fee = withdrawal_fee;
        }

        public String getAndroid_download_link() {
            return Android_download_link;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment targets
         * the field without this.
         */
        public void setAndroid_download_link(String android_download_link) {
            Android_download_link = android_download_link;
        }

        /**
         * Returns exactly what was set; neither side of this pair changes the text.
         */
        public String getRwfb_n_ts() {
            return rwfb_n_ts;
        }

        public void setRwfb_n_ts(String rwfb_n_ts) {
            this.rwfb_n_ts = rwfb_n_ts;
        }

        public static boolean isApply_stockholder_required_identity_card3() {
            return apply_stockholder_required_identity_card3;
        }

        public void setApply_stockholder_required_identity_card3(boolean apply_stockholder_required_identity_card3) {
            this.apply_stockholder_required_identity_card3 = apply_stockholder_required_identity_card3;
        }

        public static boolean isApply_stockholder_required_business() {
            return apply_stockholder_required_business;
        }

        public void setApply_stockholder_required_business(boolean apply_stockholder_required_business) {
            this.apply_stockholder_required_business = apply_stockholder_required_business;
        }

        public static boolean isApply_stockholder_required_identity_card1() {
            return apply_stockholder_required_identity_card1;
        }

        public void setApply_stockholder_required_identity_card1(boolean apply_stockholder_required_identity_card1) {
            this.apply_stockholder_required_identity_card1 = apply_stockholder_required_identity_card1;
        }

        public static boolean isApply_stockholder_required_identity_card2() {
            return apply_stockholder_required_identity_card2;
        }

        public void setApply_stockholder_required_identity_card2(boolean apply_stockholder_required_identity_card2) {
            this.apply_stockholder_required_identity_card2 = apply_stockholder_required_identity_card2;
        }

        public String getIos_download_link() {
            return ios_download_link;
        }

        public void setIos_download_link(String ios_download_link) {
            this.ios_download_link = ios_download_link;
        }

        public static boolean isApply_stockholder_required_business_license() {
            return apply_stockholder_required_business_license;
        }

        public void setApply_stockholder_required_business_license(boolean apply_stockholder_required_business_license) {
            this.apply_stockholder_required_business_license = apply_stockholder_required_business_license;
        }

        public String getStore_serve_astrict() {
            return store_serve_astrict;
        }

        public void setStore_serve_astrict(String store_serve_astrict) {
            this.store_serve_astrict = store_serve_astrict;
        }

        public static String getMember_univalence() {
            return member_univalence;
        }

        public void setMember_univalence(String member_univalence) {
            this.member_univalence = member_univalence;
        }

        public String getDirectly_subordinate_consumption_award() {
            return directly_subordinate_consumption_award;
        }

        public void setDirectly_subordinate_consumption_award(String directly_subordinate_consumption_award) {
            this.directly_subordinate_consumption_award = directly_subordinate_consumption_award;
        }

        public String getApp_version_log() {
            return app_version_log;
        }

        public void setApp_version_log(String app_version_log) {
            this.app_version_log = app_version_log;
        }

        public String getFourstar_member_need() {
            return fourstar_member_need;
        }

        public void setFourstar_member_need(String fourstar_member_need) {
            this.fourstar_member_need = fourstar_member_need;
        }

        public String getLive_bi_under_under_withdraw() {
            return live_bi_under_under_withdraw;
        }

        public void setLive_bi_under_under_withdraw(String live_bi_under_under_withdraw) {
            this.live_bi_under_under_withdraw = live_bi_under_under_withdraw;
        }

        /**
         * Instance boolean, so each DataBean answers for itself, unlike the static
         * apply_stockholder_required_ flags.
         */
        public boolean isIf_vip_order() {
            return if_vip_order;
        }

        public void setIf_vip_order(boolean if_vip_order) {
            this.if_vip_order = if_vip_order;
        }

        public static boolean isApply_stockholder_required_open_licence() {
            return apply_stockholder_required_open_licence;
        }

        public void setApply_stockholder_required_open_licence(boolean apply_stockholder_required_open_licence) {
            this.apply_stockholder_required_open_licence = apply_stockholder_required_open_licence;
        }

        public int getOnestar_member_need() {
            return onestar_member_need;
        }

        public void setOnestar_member_need(int onestar_member_need) {
            this.onestar_member_need = onestar_member_need;
        }

        public String getCompany_create_time() {
            return company_create_time;
        }

        public void setCompany_create_time(String company_create_time) {
            this.company_create_time = company_create_time;
        }

        /**
         * Static getter; the value is 0 until setStockholder_commission_fees has been called on
         * any instance.
         */
        public static int getStockholder_commission_fees() {
            return stockholder_commission_fees;
        }

        /**
         * Class-qualified write, so the last call from any DataBean sets the value all readers
         * see.
         */
        public void setStockholder_commission_fees(int stockholder_commission_fees) {
            DataBean.stockholder_commission_fees = stockholder_commission_fees;
        }

        public String getShare_live_dou_award() {
            return share_live_dou_award;
        }

        public void setShare_live_dou_award(String share_live_dou_award) {
            this.share_live_dou_award = share_live_dou_award;
        }

        public String getGeneralize_fee() {
            return generalize_fee;
        }

        public void setGeneralize_fee(String generalize_fee) {
            this.generalize_fee = generalize_fee;
        }

        public static boolean isApply_stockholder_required_home_address() {
            return apply_stockholder_required_home_address;
        }

        public void setApply_stockholder_required_home_address(boolean apply_stockholder_required_home_address) {
            this.apply_stockholder_required_home_address = apply_stockholder_required_home_address;
        }

        public static boolean isApply_stockholder_required_company_address() {
            return apply_stockholder_required_company_address;
        }

        public void setApply_stockholder_required_company_address(boolean apply_stockholder_required_company_address) {
            this.apply_stockholder_required_company_address = apply_stockholder_required_company_address;
        }

        public static boolean isApply_stockholder_required_emergency_contact_relation() {
            return apply_stockholder_required_emergency_contact_relation;
        }

        public void setApply_stockholder_required_emergency_contact_relation(boolean apply_stockholder_required_emergency_contact_relation) {
            this.apply_stockholder_required_emergency_contact_relation = apply_stockholder_required_emergency_contact_relation;
        }

        public String getOnestar_member_consumption_award() {
            return onestar_member_consumption_award;
        }

        public void setOnestar_member_consumption_award(String onestar_member_consumption_award) {
            this.onestar_member_consumption_award = onestar_member_consumption_award;
        }

        public String getService_charge_service_charge() {
            return service_charge_service_charge;
        }

        public void setService_charge_service_charge(String service_charge_service_charge) {
            this.service_charge_service_charge = service_charge_service_charge;
        }

        public String getTwostar_member_consumption_award() {
            return twostar_member_consumption_award;
        }

        public void setTwostar_member_consumption_award(String twostar_member_consumption_award) {
            this.twostar_member_consumption_award = twostar_member_consumption_award;
        }

        public static boolean isApply_stockholder_required_asset() {
            return apply_stockholder_required_asset;
        }

        public void setApply_stockholder_required_asset(boolean apply_stockholder_required_asset) {
            this.apply_stockholder_required_asset = apply_stockholder_required_asset;
        }

        public String getThreestar_member_consumption_award() {
            return threestar_member_consumption_award;
        }

        public void setThreestar_member_consumption_award(String threestar_member_consumption_award) {
            this.threestar_member_consumption_award = threestar_member_consumption_award;
        }

        public String getLive_dou_under_under_consume() {
            return live_dou_under_under_consume;
        }

        public void setLive_dou_under_under_consume(String live_dou_under_under_consume) {
            this.live_dou_under_under_consume = live_dou_under_under_consume;
        }

        /**
         * int, so a DataBean built without this key reads 0.
         */
        public int getRed_packet_expiration_time() {
            return red_packet_expiration_time;
        }

        public void setRed_packet_expiration_time(int red_packet_expiration_time) {
            this.red_packet_expiration_time = red_packet_expiration_time;
        }

        /**
         * Instance flag, false until its setter runs on this same DataBean.
         */
        public boolean isIf_order_pledge_gold() {
            return if_order_pledge_gold;
        }

        public void setIf_order_pledge_gold(boolean if_order_pledge_gold) {
            this.if_order_pledge_gold = if_order_pledge_gold;
        }

        public static boolean isApply_stockholder_required_company_name() {
            return apply_stockholder_required_company_name;
        }

        public void setApply_stockholder_required_company_name(boolean apply_stockholder_required_company_name) {
            this.apply_stockholder_required_company_name = apply_stockholder_required_company_name;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public static boolean isApply_stockholder_required_name() {
            return apply_stockholder_required_name;
        }

        public void setApply_stockholder_required_name(boolean apply_stockholder_required_name) {
            this.apply_stockholder_required_name = apply_stockholder_required_name;
        }

        public String getThreestar_member_need() {
            return threestar_member_need;
        }

        public void setThreestar_member_need(String threestar_member_need) {
            this.threestar_member_need = threestar_member_need;
        }

        public String getStockholder_participation_in_profit_proportion() {
            return stockholder_participation_in_profit_proportion;
        }

        public void setStockholder_participation_in_profit_proportion(String stockholder_participation_in_profit_proportion) {
            this.stockholder_participation_in_profit_proportion = stockholder_participation_in_profit_proportion;
        }

        public int getLive_dou_under_under_withdraw() {
            return live_dou_under_under_withdraw;
        }

        public void setLive_dou_under_under_withdraw(int live_dou_under_under_withdraw) {
            this.live_dou_under_under_withdraw = live_dou_under_under_withdraw;
        }

        public static boolean isApply_stockholder_required_corporate_account() {
            return apply_stockholder_required_corporate_account;
        }

        public void setApply_stockholder_required_corporate_account(boolean apply_stockholder_required_corporate_account) {
            this.apply_stockholder_required_corporate_account = apply_stockholder_required_corporate_account;
        }

        /**
         * Returned as stored text; turning it into a percentage number is up to the caller.
         */
        public String getFourstar_member_consumption_award() {
            return fourstar_member_consumption_award;
        }

        public void setFourstar_member_consumption_award(String fourstar_member_consumption_award) {
            this.fourstar_member_consumption_award = fourstar_member_consumption_award;
        }
    }
}
