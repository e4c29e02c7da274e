/*
 * Maps all majors of one educational level as a three-level tree: DataBean holds the subjects,
 * each subject its types, and each type its majors. Only the majors carry a code besides a name.
 * The underscore field names are read from the JSON keys of the same names. SubjectBean alone
 * implements MultiItemEntity, so a list of subjects can go straight into a multi-type adapter
 * list, while types and majors are reached through their parent.
 */
package com.normebex.gankaolu.bean.modle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * All majors of one educational level as a tree: subject (one_level), type (two_level), major
 * (three_level).
 */
public class FindProfession {
    private String status;
    private String code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubjectBean> subject;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        /**
         * A first-level subject; kept by the major pages in a MultiItemEntity list.
         */
        public static class SubjectBean implements MultiItemEntity {
            private String one_level_name;
            private List<TypeBean> type;

            public String getOne_level_name() {
                return one_level_name;
            }

            public List<TypeBean> getType() {
                return type;
            }

            /**
             * Always returns 0, so every subject maps to the view registered for item type 0 in a
             * multi-type list.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }

        public static class TypeBean {
            private String two_level_name;
            private List<MajorBean> major;

            public String getTwo_level_name() {
                return two_level_name;
            }

            public List<MajorBean> getMajor() {
                return major;
            }
        }

        public static class MajorBean {
            private String three_level_name;
            /**
             * The major code is kept as text, so any leading zeros in it are kept.
             */
            private String three_level_code;

            public String getThree_level_name() {
                return three_level_name;
            }

            public String getThree_level_code() {
                return three_level_code;
            }
        }
    }
}
