/*
 * Models the kinds of rows in a settings list: a Header with a title, a ListItem wrapping one
 * SettingsListItem constant, and three object-like rows, Profile, Login and Footer, each with a
 * shared INSTANCE. Header and ListItem compare by value, while the other three keep Object's
 * identity equality.
 */
package com.tormevan.instabook.model;


import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsItem {

    public static final class Header extends SettingsItem {
        private final String title;

        public Header(String title) {
            this.title = title;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Header(title=").append(this.title).append(')').toString();
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            Header header = (Header) obj;
            if (!Intrinsics.areEqual(this.title, header.title)) {
                return false;
            }
            return true;
        }

        /**
         * A null title hashes to 0, matching equals, which treats two null titles as equal through
         * Intrinsics.areEqual.
         */
        @Override
        public final int hashCode() {
            String title = this.title;
            if (title == null) {
                return 0;
            }
            return title.hashCode();
        }
    }

    public static final class ListItem extends SettingsItem {
        private final SettingsListItem listItem;

        public ListItem(SettingsListItem settingsListItem) {
            super();
            // Rejects a null constant with an exception, so getListItem, hashCode and toString can
            // use listItem without checks.
            Intrinsics.checkNotNullParameter(settingsListItem, "listItem");
            this.listItem = settingsListItem;
        }

        public final SettingsListItem getListItem() {
            return this.listItem;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListItem)) {
                return false;
            }
            // Enum constants are singletons, so == is enough to compare them.
            return this.listItem == ((ListItem) obj).listItem;
        }

        @Override
        public final int hashCode() {
            // An enum's hashCode is identity-based, so the value can differ between runs but
            // always agrees with the == test in equals.
            return this.listItem.hashCode();
        }

        @Override
        public final String toString() {
            return "ListItem(listItem=" + this.listItem + ")";
        }
    }

    public static final class Profile extends SettingsItem {
        /**
         * With no equals override, Profile rows match each other only when they are the same
         * object, such as this INSTANCE; Login and Footer behave the same way.
         */
        public static final Profile INSTANCE = new Profile();
    }

    public static final class Login extends SettingsItem {
        public static final Login INSTANCE = new Login();
    }

    public static final class Footer extends SettingsItem {
        public static final Footer INSTANCE = new Footer();
    }
}
