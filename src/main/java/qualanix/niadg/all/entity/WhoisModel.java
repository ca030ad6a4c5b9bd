/*
 * Holds a reply made of a retcode and a DataBean of string fields for domain, owner, admin and
 * registrar details, plus nameserver and status string lists. Each field has a bare getter and
 * setter that neither parse, trim nor default anything, so dates and codes stay in the text form
 * they arrived in. When Gson fills it, as ApiConfig.get does for the class it is given, a JSON key
 * binds only to a field of exactly the same name.
 */
package qualanix.niadg.all.entity;

import java.util.List;

public class WhoisModel {

    /**
     * Null until setData runs or a parser fills it, so callers must check it before reading nested
     * fields.
     */
    private DataBean data;
    /**
     * A primitive, so an absent value reads as 0; this class gives no value any special meaning.
     */
    private int retcode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    /**
     * Static nested class, so it can be built without an outer WhoisModel instance, which
     * reflective parsers need.
     */
    public static class DataBean {

        /**
         * The underscored names are the binding keys; renaming one leaves its value null after
         * parsing, with no error raised.
         */
        private String admin_email;
        private String admin_fax;
        private String admin_name;
        private String admin_org;
        private String admin_phone;
        /**
         * Dates are stored as raw strings; nothing here checks or converts their format.
         */
        private String create_date;
        private String domain_name;
        private String domain_referer_server;
        private String expire_date;
        private String flag;
        /**
         * The only numeric field in the bean; missing and zero both read as 0 and can't be told
         * apart.
         */
        private int idn;
        private String info_geography;
        private String meta_data;
        private String owner_email;
        private String owner_fax;
        private String owner_name;
        private String owner_org;
        private String owner_phone;
        private String parser;
        private String record_update_time;
        private String registrars;
        private String update_date;
        /**
         * Both lists stay null when their key is absent, so check before iterating.
         */
        private List<String> nameserver;
        private List<String> status;

        /**
         * Each accessor below reads or writes one field directly, with no null handling or
         * copying.
         */
        public String getAdmin_email() {
            return admin_email;
        }

        public void setAdmin_email(String admin_email) {
            this.admin_email = admin_email;
        }

        public String getAdmin_fax() {
            return admin_fax;
        }

        public void setAdmin_fax(String admin_fax) {
            this.admin_fax = admin_fax;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        public String getAdmin_org() {
            return admin_org;
        }

        public void setAdmin_org(String admin_org) {
            this.admin_org = admin_org;
        }

        public String getAdmin_phone() {
            return admin_phone;
        }

        public void setAdmin_phone(String admin_phone) {
            this.admin_phone = admin_phone;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getDomain_name() {
            return domain_name;
        }

        public void setDomain_name(String domain_name) {
            this.domain_name = domain_name;
        }

        public String getDomain_referer_server() {
            return domain_referer_server;
        }

        public void setDomain_referer_server(String domain_referer_server) {
            this.domain_referer_server = domain_referer_server;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Returns 0 rather than null when the value was never set.
         */
        public int getIdn() {
            return idn;
        }

        public void setIdn(int idn) {
            this.idn = idn;
        }

        public String getInfo_geography() {
            return info_geography;
        }

        public void setInfo_geography(String info_geography) {
            this.info_geography = info_geography;
        }

        public String getMeta_data() {
            return meta_data;
        }

        public void setMeta_data(String meta_data) {
            this.meta_data = meta_data;
        }

        public String getOwner_email() {
            return owner_email;
        }

        public void setOwner_email(String owner_email) {
            this.owner_email = owner_email;
        }

        public String getOwner_fax() {
            return owner_fax;
        }

        public void setOwner_fax(String owner_fax) {
            this.owner_fax = owner_fax;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getOwner_org() {
            return owner_org;
        }

        public void setOwner_org(String owner_org) {
            this.owner_org = owner_org;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getParser() {
            return parser;
        }

        public void setParser(String parser) {
            this.parser = parser;
        }

        public String getRecord_update_time() {
            return record_update_time;
        }

        public void setRecord_update_time(String record_update_time) {
            this.record_update_time = record_update_time;
        }

        public String getRegistrars() {
            return registrars;
        }

        public void setRegistrars(String registrars) {
            this.registrars = registrars;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        /**
         * Hands back the stored list itself, so changes the caller makes show up in this bean.
         */
        public List<String> getNameserver() {
            return nameserver;
        }

        /**
         * Stores the caller's list reference, so later changes to that list also change this bean.
         */
        public void setNameserver(List<String> nameserver) {
            this.nameserver = nameserver;
        }

        public List<String> getStatus() {
            return status;
        }

        /**
         * The same sharing rule as setNameserver applies to the status list.
         */
        public void setStatus(List<String> status) {
            this.status = status;
        }
    }
}
