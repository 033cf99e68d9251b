/*
 * Mutable box holding one public MAP_SUIKey reference, null until set.
 */
package torrovik;

public final class MAP_SUIKeyHolder {

    public MAP_SUIKeyHolder() {
    }

    public MAP_SUIKeyHolder(MAP_SUIKey value) {
        this.value = value;
    }

    public MAP_SUIKey value;

}
