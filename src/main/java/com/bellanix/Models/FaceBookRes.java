package com.bellanix.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Facebook Graph "me" response: Gson fills it from the fields FacebookLogin asks for
 * (id, name, first_name, last_name, email, gender, birthday, hometown).
 */
public class FaceBookRes implements Serializable {
    private String id;
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String gender;
    private String birthday;
    private Hometown hometown;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public Hometown getHometown() {
        return hometown;
    }

    @Override
    public String toString() {
        return "FaceBookRes{id='" + id + "', name='" + name + "', firstName='" + firstName + "', lastName='" + lastName
                + "', email='" + email + "', gender='" + gender + "', birthday='" + birthday + "', hometown=" + hometown + "}";
    }

    /**
     * Graph returns the home town as a page: its id and name.
     */
    public static class Hometown implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
