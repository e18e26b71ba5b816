/*
 * Declares adding and deleting a User as a contact of a given UserType, and reading contacts
 * synchronously.
 */
package co.weldania.core.api;

import co.weldania.core.dao.User;
import co.weldania.core.types.UserType;

import java.util.List;

import io.reactivex.Completable;

/**
 * 联系人相关的接口
 */
public interface ContactManager {
    Completable addContact(User user, UserType type);

    Completable deleteContact(User user, UserType type);

    List<User> contacts();
}
