/*
 * Runnable that makes the owner fragment's loading layout invisible, shows its app list and
 * refreshes the list adapter.
 */
package unnamed;

final class ListRevealer implements Runnable {
    final AppFragment owner;

    ListRevealer(final AppFragment owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.loadingLayout.setVisibility(4);
        this.owner.appList.setVisibility(0);
        this.owner.adapter.notifyDataSetChanged();
    }
}
