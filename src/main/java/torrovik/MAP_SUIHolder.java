/*
 * Mutable box holding one public MAP_SUI reference, null until set.
 */
package torrovik;

public final class MAP_SUIHolder {

    public MAP_SUIHolder() {
    }

    public MAP_SUIHolder(MAP_SUI value) {
        this.value = value;
    }

    public MAP_SUI value;

}
