/*
 * Builds any ViewModel through its public constructor that takes one repositoryClass argument,
 * passing the shared repository instance reflectively.
 */
package com.garrezo.insurance.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
/**
 * CommonViewModelFactory
 */
class CommonViewModelFactory<R>(private val repository: R, private val repositoryClass: Class<R>) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException when modelClass has no public constructor
        // with exactly that parameter type.
        return modelClass.getConstructor(repositoryClass).newInstance(repository) as T
    }

}
