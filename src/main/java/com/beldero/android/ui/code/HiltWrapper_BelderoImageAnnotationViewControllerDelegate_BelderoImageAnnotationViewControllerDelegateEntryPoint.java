package com.beldero.android.ui.code;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = BelderoImageAnnotationViewControllerDelegate.class
)
@EntryPoint
@Generated("dagger.hilt.processor.internal.aggregateddeps.PkgPrivateEntryPointGenerator")
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_BelderoImageAnnotationViewControllerDelegate_BelderoImageAnnotationViewControllerDelegateEntryPoint extends BelderoImageAnnotationViewControllerDelegate.BelderoImageAnnotationViewControllerDelegateEntryPoint {
}
