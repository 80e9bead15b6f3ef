package com.telrofen.welcome_sdk.data.remote.beans;

import java.util.Map;

/** OCR data the server read from the user's ID (and, for proof of address, from a statement). */
public class ResponseOCRData {
    private String fullName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    private String address;
    private String givenNameMrz;
    private String lastNameMrz;
    private String birthDate;
    private String issuingCountry;
    private String curp;
    private String cic;
    private String claveDeElector;
    private String numeroEmisionCredencial;
    private String ocr;
    private Integer registrationDate;
    private Integer issueDate;
    private Long expirationDate;
    private Integer notExtracted;
    private Map<String, Object> extendedOcrJsonData;
    private ResponseAddressFields addressFields;
    private ResponseAddressFields addressFieldsFromStatement;

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getGivenNameMrz() {
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        return lastNameMrz;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getCurp() {
        return curp;
    }

    public String getCic() {
        return cic;
    }

    public String getClaveDeElector() {
        return claveDeElector;
    }

    public String getNumeroEmisionCredencial() {
        return numeroEmisionCredencial;
    }

    public String getOcr() {
        return ocr;
    }

    public Integer getRegistrationDate() {
        return registrationDate;
    }

    public Integer getIssueDate() {
        return issueDate;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public Integer getNotExtracted() {
        return notExtracted;
    }

    public Map<String, Object> getExtendedOcrJsonData() {
        return extendedOcrJsonData;
    }

    public ResponseAddressFields getAddressFields() {
        return addressFields;
    }

    public ResponseAddressFields getAddressFieldsFromStatement() {
        return addressFieldsFromStatement;
    }

    /** Parts of an address read by OCR. */
    public static class ResponseAddressFields {
        private String street;
        private String colony;
        private String city;
        private String state;
        private String postalCode;
        private String country;

        public String getStreet() {
            return street;
        }

        public String getColony() {
            return colony;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getCountry() {
            return country;
        }

        /** Reflective entry the repository calls; case 0 reads the street. */
        public static Object dispatch(Object[] args, int first, int second, int hash) {
            ResponseAddressFields fields = (ResponseAddressFields) args[0];
            switch (first + second) {
                case 0:
                    return fields.getStreet();
                default:
                    throw new IllegalArgumentException("dispatch case " + (first + second));
            }
        }
    }
}
