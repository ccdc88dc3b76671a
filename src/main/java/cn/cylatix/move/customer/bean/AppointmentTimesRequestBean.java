/*
 * Holds the selectable appointment slots as a list of days, each with its own list of time
 * entries, plus a separate immediatelyTake string. Each level overrides toString, so printing the
 * outer bean prints the whole tree: the list's toString calls DayListBean.toString, which in turn
 * prints its TimeStrListBean entries.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentTimesRequestBean implements Serializable {

    private List<DayListBean> dayList;
    /**
     * A string rather than a boolean; its values are passed through as received.
     */
    private String immediatelyTake;

    @Override
    public String toString() {
        // Null fields print as "null", e.g. an empty bean gives
        // AppointmentTimesRequestBean{dayList=null, immediatelyTake='null'}.
        return "AppointmentTimesRequestBean{" +
                "dayList=" + dayList +
                ", immediatelyTake='" + immediatelyTake + '\'' +
                '}';
    }

    public List<DayListBean> getDayList() {
        return dayList;
    }

    public String getImmediatelyTake(){ return immediatelyTake; }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    public void setImmediatelyTake(String immediatelyTake){ this.immediatelyTake = immediatelyTake; }

    /**
     * One day: date and weekday text kept as separate strings alongside its slots.
     */
    public static class DayListBean {
        private String dateStr;
        private String weekStr;
        private List<TimeStrListBean> timeStrList;

        public String getDateStr() {
            return dateStr;
        }

        public List<TimeStrListBean> getTimeStrList() {
            return timeStrList;
        }

        public String getWeekStr(){ return weekStr; }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setTimeStrList(List<TimeStrListBean> timeStrList) {
            this.timeStrList = timeStrList;
        }

        public void setWeekStr(String weekStr){ this.weekStr = weekStr; }

        /**
         * Static nested like DayListBean, so slots can be created on their own.
         */
        public static class TimeStrListBean {
            private String minuteStr;
            private String hourStr;
            private String dateTime;
            /**
             * An int flag per slot; no set of valid values is enforced, and an unset slot reads 0.
             */
            private int optional;
            /**
             * Kept as text next to the separate hour and minute strings; nothing keeps timeStamp,
             * dateTime, hourStr and minuteStr consistent with each other.
             */
            private String timeStamp;

            @Override
            public String toString() {
                return "TimeStrListBean{" +
                        "dateTime='" + dateTime + '\'' +
                        ", hourStr='" + hourStr + '\'' +
                        ", minuteStr='" + minuteStr + '\'' +
                        ", optional=" + optional +
                        ", timeStamp='" + timeStamp + '\'' +
                        '}';
            }

            public String getDateTime(){ return dateTime; }

            public String getHourStr(){ return hourStr; }

            public String getMinuteStr() { return minuteStr; }

            public int getOptional() {
                return optional;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setDateTime(String dateTime){ this.dateTime = dateTime; }

            public void setHourStr(String hourStr){ this.hourStr = hourStr; }

            public void setMinuteStr(String minuteStr) { this.minuteStr = minuteStr; }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }
        }

        @Override
        public String toString() {
            return "DayListBean{" +
                    "dateStr='" + dateStr + '\'' +
                    ", weekStr='" + weekStr + '\'' +
                    ", timeStrList=" + timeStrList +
                    '}';
        }
    }
}
