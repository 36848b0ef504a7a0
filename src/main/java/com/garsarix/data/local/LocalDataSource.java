/*
 * Contract for saving a user name and password locally and reading each back.
 */
package com.garsarix.data.local;

public interface LocalDataSource {
    void saveUserName(String userName);

    void savePassword(String password);

    String getUserName();

    String getPassword();
}
