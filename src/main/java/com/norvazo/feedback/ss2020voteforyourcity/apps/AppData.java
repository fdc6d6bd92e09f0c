package com.norvazo.feedback.ss2020voteforyourcity.apps;

/**
 * One of the maker's apps as a grid card shows it: name, logo address (what Glide loads) and
 * package.
 */
public class AppData {
    private final String name;
    private final String logo;
    private final String pakage;

    /**
     * Package-private, so cards are built inside the apps package, as Utils.fill does from
     * apps.json. Fields are final once set.
     */
    AppData(String name, String logo, String pakage) {
        this.name = name;
        this.logo = logo;
        this.pakage = pakage;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPakage() {
        return pakage;
    }
}
