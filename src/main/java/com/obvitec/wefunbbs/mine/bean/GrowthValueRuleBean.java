/*
 * Holds the app config: two document URLs, a version block and a list of growth rule groups. The
 * nested types mirror the nesting of the response, so each group's list field holds that group's
 * rule rows. Nothing here can be set.
 */
package com.obvitec.wefunbbs.mine.bean;

import java.util.List;

/**
 * 配置信息 (/config): the privacy policy and user agreement URLs, the app version and the growth value
 * rules.
 */
public class GrowthValueRuleBean {
    private String new_privacy_policy;
    private String new_user_agreement;
    /**
     * Callers should check this for null before reading its fields.
     */
    private VersionsBean versions;
    private List<GrowthTypeDTO> growth_type;

    public String getNew_privacy_policy() {
        return new_privacy_policy;
    }

    public String getNew_user_agreement() {
        return new_user_agreement;
    }

    public VersionsBean getVersions() {
        return versions;
    }

    public List<GrowthTypeDTO> getGrowth_type() {
        return growth_type;
    }

    /**
     * Every version field is a String, so comparing new_version with current_version compares text
     * unless the caller parses the values.
     */
    public static class VersionsBean {
        private String new_version;
        private String current_version;
        private String release_time;
        /**
         * Kept as text exactly as sent; this class fixes no unit for it.
         */
        private String download_size;
        private String update_log;
        /**
         * The download location as a String; nothing in this class checks it.
         */
        private String download_apk;

        public String getNew_version() {
            return new_version;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getDownload_size() {
            return download_size;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getDownload_apk() {
            return download_apk;
        }
    }

    /**
     * One titled group of growth rules; its list holds the rows shown under that name.
     */
    public static class GrowthTypeDTO {
        private String name;
        private List<ListDTO> list;

        public String getName() {
            return name;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One rule row, a title with its description.
         */
        public static class ListDTO {
            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
