/*
 * Reuses every RegisterModelImpl request unchanged for the FindPasswordModel contract and declares
 * nothing of its own.
 */
package com.yc.gloryfitpro.model.login;

public class FindPasswordModelImpl extends RegisterModelImpl implements FindPasswordModel {

}
