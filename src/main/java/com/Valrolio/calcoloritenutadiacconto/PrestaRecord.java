/*
 * Holds the six text fields of one TabPresta row. PrestaDao.readRecord fills it from a cursor,
 * SetSaveListener fills it from the form, and insertRecord and updateRecord read it back. recordId
 * can be set but has no getter, so writes take the ID as a separate argument.
 */
package com.Valrolio.calcoloritenutadiacconto;

public class PrestaRecord {

    private String recordId;
    private String name;
    private String via;
    private String cap;
    private String codice;
    private String place;

    /**
     * May be null when the matching column is NULL in the database.
     */
    public String getName() {
        return name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getVia() {
        return via;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCap() {
        return cap;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getCodice() {
        return codice;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getPlace() {
        return place;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    /**
     * Unlike the other setters, the parameter is named srPlace, so no this qualifier is needed.
     */
    public void setPlace(String srPlace) {
        place = srPlace;
    }
}
