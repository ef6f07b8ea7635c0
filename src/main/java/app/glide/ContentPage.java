/*
 * Fixed set of content pages, each paired with a lowercase string in value; SCHEDULE's string
 * differs from its name.
 */
package app.glide;

public enum ContentPage {
    ABOUT("about"),

    TEASER("teaser"),

    SCHEDULE("schedule_android"),

    HOSPITALITY("hospitality"),

    PAYMENT("payment"),

    CONTACT("contact"),

    REGISTRATION("registration");

    public final String value;

    ContentPage(String value) {
        this.value = value;
    }
}
