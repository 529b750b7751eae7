/*
 * Holds the available pickup dates, each PickUpData with its list of TimeSlot windows, plus a
 * Status. The inner classes' toString methods return display text: the date alone for PickUpData
 * and "start - end" for TimeSlot. SchedulePickUpRequest reads a chosen PickUpData and TimeSlot
 * back out.
 */
package com.lanvitro.customer.model;

import java.util.ArrayList;
import java.util.List;

public class SchedulePickupResponse {

    private ArrayList<PickUpData> pickUpDatas;

    private Status status;

    public ArrayList<PickUpData> getPickUpDatas() {
        return pickUpDatas;
    }

    public Status getStatus() {
        return status;
    }

    public void setPickUpDatas(ArrayList<PickUpData> pickUpDatas) {
        this.pickUpDatas = pickUpDatas;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FedexOutput [pickUpDatas=" + pickUpDatas + ", status=" + status + "]";
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing SchedulePickupResponse
     * instance, as in response.new PickUpData().
     */
    public class PickUpData {
        private String pickupDate;

        private List<TimeSlot> timeSlots;

        public String getPickupDate() {
            return pickupDate;
        }

        public List<TimeSlot> getTimeSlots() {
            return timeSlots;
        }

        public void setPickupDate(String pickupDate) {
            this.pickupDate = pickupDate;
        }

        public void setTimeSlots(List<TimeSlot> timeSlots) {
            this.timeSlots = timeSlots;
        }

        @Override
        public String toString() {
            return pickupDate;
        }
    }

    public class TimeSlot {
        private String endTime;

        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            // With startTime "10:00" and endTime "12:00" this returns "10:00 - 12:00"; unset
            // values print as null.
            return startTime + " - " + endTime;
        }
    }
}
