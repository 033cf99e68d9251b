package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine IContactDao: a number list (white, black,
 * private) that answers whether it holds a number.
 */
public interface IContactDao<T extends ContactEntity> {
	boolean contains(String phonenum, int flag);
}
