/*
 * Holds a response made of an error code, pin and password check values, a message and a list of
 * services, where each service carries a name, status and image string. Fields stay null until
 * their setters run.
 */
package com.lanbefen.yamyapay.Network;

import java.util.List;

public class PinCheck {

    private String ErrorCode;
    private String PinCheck;
    private String PasswordCheck;
    private String message;
    private List<ServicespBean> servicesp;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }



    public String getPinCheck() {
        return PinCheck;
    }

    /**
     * The argument is stored in the PinCheck field despite its parameter name.
     */
    public void setPinCheck(String Status) {
        this.PinCheck = Status;
    }

    public String getPasswordCheck() {
        return PasswordCheck;
    }

    /**
     * The argument is stored in the PasswordCheck field despite its parameter name.
     */
    public void setPasswordCheck(String Password) {
        this.PasswordCheck = Password;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public List<ServicespBean> getServicesp() {
        return servicesp;
    }

    public void setServicesp(List<ServicespBean> Services) {
        this.servicesp = Services;
    }

    /**
     * Carries the same three values as DatabaseHelper's name, status and img columns; the
     * no-argument constructor leaves all three null, and the other takes them in the order name,
     * status, image.
     */
    public static class ServicespBean {

        private String Name;
        private String Status;
        private String IMG;

        public ServicespBean() {
        }

        public ServicespBean(String name, String status, String IMG) {
            Name = name;
            Status = status;
            this.IMG = IMG;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }
    }
}
