/*
 * A filter item that matches when state is 2 and the entity's number is in the owning
 * SmsDataFilter's contact list. Its result carries an SmsInsertTask to be run later.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.FilterResult;

final class ContactFilterItem extends FilterItem{

	final SmsDataFilter owner;
	ContactFilterItem(SmsDataFilter owner) {
		super();
		this.owner = owner;
	}

	@Override
	final boolean matches() {
		return state == 2 &&
				owner.contactList.contains(entity.phonenum, 1);
	}

	@SuppressWarnings("unchecked")
	@Override
	final void buildResult() {
		final FilterResult result = new FilterResult();
		result.mFilterfiled = filterField;
		result.mState = state;
		result.mData = entity;
		
		Runnable r = new SmsInsertTask(this, result);
		result.mDotos.add(r);
		filterResult = result;
	}

}
