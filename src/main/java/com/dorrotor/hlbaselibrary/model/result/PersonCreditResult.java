/*
 * Wraps a person record in a body object holding phone, identity document number, name, gender and
 * a list of qualification certificates. Each certificate has two dates, a category code, an
 * issuing unit, a number and a photo. Nested static classes mirror that nesting, and every method
 * is a plain getter or setter. The certificate date getters return primitive long from boxed Long
 * fields, so those fields must be set before the getters are called.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

public class PersonCreditResult {

    /**
     * Null until set; calling getBody() and then a person getter on a null body throws
     * NullPointerException.
     */
    public BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so instances need no enclosing PersonCreditResult.
     */
    public static class BodyBean {

        public String mobileTelephoneNumber;
        public String identityDocumentNumber;
        public String nameOfPerson;
        public String gender;
        /**
         * May be null or empty. The getter returns this same list object, so changes made through
         * it show up in this bean.
         */
        public List<QualificationCertificateInformationBean> qualificationCertificateInformation;

        public String getGender() {
            return gender;
        }

        public String getIdentityDocumentNumber() {
            return identityDocumentNumber;
        }

        public String getMobileTelephoneNumber() {
            return mobileTelephoneNumber;
        }

        public String getNameOfPerson() {
            return nameOfPerson;
        }

        public List<QualificationCertificateInformationBean> getQualificationCertificateInformation() {
            return qualificationCertificateInformation;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdentityDocumentNumber(String identityDocumentNumber) {
            this.identityDocumentNumber = identityDocumentNumber;
        }

        public void setMobileTelephoneNumber(String mobileTelephoneNumber) {
            this.mobileTelephoneNumber = mobileTelephoneNumber;
        }

        public void setNameOfPerson(String nameOfPerson) {
            this.nameOfPerson = nameOfPerson;
        }

        public void setQualificationCertificateInformation(List<QualificationCertificateInformationBean> qualificationCertificateInformation) {
            this.qualificationCertificateInformation = qualificationCertificateInformation;
        }

        /**
         * Static nested class as well, so certificates can be built without a BodyBean.
         */
        public static class QualificationCertificateInformationBean {

            /**
             * Boxed Long so it can hold null, although the setters below take primitive long and
             * so never store null.
             */
            public Long licenseInitialCollectionDate;
            public String qualificationCertificateCategoryCode;
            public Long periodEndDate;
            public String certificationUnit;
            public String qualificationCertificateNumber;
            public String photo;

            public String getCertificationUnit() {
                return certificationUnit;
            }

            /**
             * Auto-unboxes the field: when licenseInitialCollectionDate is null, this throws
             * NullPointerException instead of returning a value.
             */
            public long getLicenseInitialCollectionDate() {
                return licenseInitialCollectionDate;
            }

            /**
             * Unboxes periodEndDate the same way and throws NullPointerException when it is null.
             */
            public long getPeriodEndDate() {
                return periodEndDate;
            }

            public String getPhoto() {
                return photo;
            }

            public String getQualificationCertificateCategoryCode() {
                return qualificationCertificateCategoryCode;
            }

            public String getQualificationCertificateNumber() {
                return qualificationCertificateNumber;
            }

            public void setCertificationUnit(String certificationUnit) {
                this.certificationUnit = certificationUnit;
            }

            /**
             * The long argument is boxed on assignment, so this setter can't clear the date to
             * null.
             */
            public void setLicenseInitialCollectionDate(long licenseInitialCollectionDate) {
                this.licenseInitialCollectionDate = licenseInitialCollectionDate;
            }

            public void setPeriodEndDate(long periodEndDate) {
                this.periodEndDate = periodEndDate;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setQualificationCertificateCategoryCode(String qualificationCertificateCategoryCode) {
                this.qualificationCertificateCategoryCode = qualificationCertificateCategoryCode;
            }

            /**
             * Stores the number as given, with no format check.
             */
            public void setQualificationCertificateNumber(String qualificationCertificateNumber) {
                this.qualificationCertificateNumber = qualificationCertificateNumber;
            }
        }
    }
}
