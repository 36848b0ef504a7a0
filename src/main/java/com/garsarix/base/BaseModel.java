package com.garsarix.base;

/**
 * Base of the models that view models reach through their {@code model} field.
 */
public abstract class BaseModel {
}
