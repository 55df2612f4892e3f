/*
 * Keeps the List<ModelGaoSuLuKuang> generic type available at runtime for ModelGaoSuLuKuang.parse.
 */
package com.talvirio.android.hightway.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModelGaoSuLuKuangListType extends TypeToken<List<ModelGaoSuLuKuang>>{
    
}
