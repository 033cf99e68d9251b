package unnamed;

import com.torrovik.mobileguard.tmsecure.module.aresengine.ContactEntity;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for an internal of the vendor security SDK (aresengine SysDaoImpl): finds a number
 * hash (PhoneNumberUtil.computeNumberHash) among the hashes of the phone's contacts.
 */
final class NumberMatcher {
	private final SysDaoImpl dao;

	NumberMatcher(SysDaoImpl dao) {
		this.dao = dao;
	}

	// The position of the hash among the contacts' sorted hashes, or -1.
	int match(int hash) {
		List<ContactEntity> contacts = dao.getAllContact();
		int[] hashes = new int[contacts.size()];
		for (int i = 0; i < hashes.length; i++) {
			hashes[i] = PhoneNumberUtil.computeNumberHash(contacts.get(i).phonenum);
		}
		Arrays.sort(hashes);
		int i = Arrays.binarySearch(hashes, hash);
		return i >= 0 ? i : -1;
	}
}
