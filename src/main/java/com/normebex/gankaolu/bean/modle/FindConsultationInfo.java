/*
 * Maps a teacher's consultation timetable for one date. The envelope's DataBean wraps a single
 * volunteerVipContactProfessorDto, which carries the date and two lists of periods. Morning and
 * afternoon periods are separate classes with the same two fields, time as text and an int status,
 * so neither can be passed where the other is expected; code that handles both has to treat each
 * type on its own.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * A teacher's consultation timetable (volunteer/vip/findConsultationInfo): the day and its morning
 * and afternoon periods.
 */
public class FindConsultationInfo {

    private String status;
    private String code;
    /**
     * msg is an Object, so any JSON value for it parses.
     */
    private Object msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private VolunteerVipContactProfessorDtoBean volunteerVipContactProfessorDto;

        public VolunteerVipContactProfessorDtoBean getVolunteerVipContactProfessorDto() {
            return volunteerVipContactProfessorDto;
        }

        public static class VolunteerVipContactProfessorDtoBean {
            /**
             * The date stays the server's string; it is not parsed here.
             */
            private String date;
            private List<AmTimeListBean> amTimeList;
            private List<PmTimeListBean> pmTimeList;

            public String getDate() {
                return date;
            }

            public List<AmTimeListBean> getAmTimeList() {
                return amTimeList;
            }

            public List<PmTimeListBean> getPmTimeList() {
                return pmTimeList;
            }

            /**
             * A morning period: its time and whether it is still free (status 0) or booked (1).
             */
            public static class AmTimeListBean {
                private String time;
                /**
                 * status is an int, so a period whose status key is missing reads as 0, the free
                 * value, and is shown as still free.
                 */
                private int status;

                public String getTime() {
                    return time;
                }

                public int getStatus() {
                    return status;
                }
            }

            /**
             * An afternoon period, as AmTimeListBean.
             */
            public static class PmTimeListBean {
                private String time;
                private int status;

                public String getTime() {
                    return time;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
