/*
 * Value holder pairing a ShareTarget with an icon value; equality, hash and text all use both
 * fields.
 */
package sharing;

public final class ShareOptionItem {
    public final int icon;
    public final ShareTarget optionType;

    public ShareOptionItem(ShareTarget optionType, int icon) {
        this.optionType = optionType;
        this.icon = icon;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareOptionItem)) {
            return false;
        }
        ShareOptionItem shareOptionItem = (ShareOptionItem) object;
        // Enum constants are singletons, so comparing references is enough.
        if (this.optionType != shareOptionItem.optionType) {
            return false;
        }
        return this.icon == shareOptionItem.icon;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, for example h*31+5 for icon 5. A null
        // optionType throws here.
        return this.optionType.hashCode() * 31 + this.icon;
    }

    public String toString() {
        return "ShareOptionItem(optionType=" + this.optionType + ", icon=" + this.icon + ')';
    }
}
