/*
 * When its shared instance is created, builds metadata resources and loaders for full phone number
 * data, short number data and alternate formats. Every loader shares one reader and one parser.
 * Only the reader, the parser and the main metadata resource are stored in fields.
 */
package phonenumber.metadata;

import app.resource.ResourceLoader;
import app.resource.ResourceParser;

import altformats.AlternateFormatsLoader;

import metadatasource.MetadataFactoryWrapper;
import metadatasource.MetadataLoader;
import metadatasource.MetadataProtoFactory;
import metadatasource.MetadataProtoParser;
import metadatasource.MetadataResource;

/**
 * Registry for phone number metadata.
 */
public final class PhoneMetadataRegistry {

    /**
     * Created eagerly during class initialization, which runs the constructor below.
     */
    public static final PhoneMetadataRegistry instance = new PhoneMetadataRegistry();

    public final ResourceLoader metadataReader = new ResourceLoader();
    public final ResourceParser metadataParser = new ResourceParser();
    public final MetadataResource phoneNumberMetadataStore = new MetadataResource("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

    /**
     * The constructor reads metadataParser and metadataReader, and Java runs their field
     * initializers before this body, so both are non-null here.
     */
    public PhoneMetadataRegistry() {

        // The loaders and resources built here are not kept.
        new MetadataLoader<>(
                metadataParser,
                metadataReader,
                new MetadataProtoParser());

        new MetadataResource("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");

        new MetadataLoader<>(
                metadataParser,
                metadataReader,
                new MetadataFactoryWrapper<>(new MetadataProtoFactory()));

        new MetadataResource("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");

        new AlternateFormatsLoader(metadataParser, metadataReader);
    }
}
