/*
 * Mutable box holding one public MAP_SUI_DETAIL reference, null until set.
 */
package torrovik;

public final class MAP_SUI_DETAILHolder {

    public MAP_SUI_DETAILHolder() {
    }

    public MAP_SUI_DETAILHolder(MAP_SUI_DETAIL value) {
        this.value = value;
    }

    public MAP_SUI_DETAIL value;

}
